/*
 * Declares a class constructed from a server URI, with no members.
 */
package com.zenleria.voiceclone.http.socket

import java.net.URI

class LongConnectionManager(serverUri: URI)
