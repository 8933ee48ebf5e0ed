/*
 * Holds a payment result code and message passed between components.
 */
package com.zenleria.voiceclone.data.event

class PayResultEvent {
    var result=0
    var msg=""

    constructor(result: Int, msg: String) {
        this.result = result
        this.msg = msg
    }


}
