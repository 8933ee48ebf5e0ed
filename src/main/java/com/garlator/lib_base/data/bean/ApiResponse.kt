/*
 * Reply envelope; handleRequest accepts code 200 and posts any other code to errorResponse.
 */
package com.garlator.lib_base.data.bean

class ApiResponse<T>(val code: Int, val message: String?, val data: T)
