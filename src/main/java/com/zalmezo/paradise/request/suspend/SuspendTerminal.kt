/*
 * Wraps three terminal endpoints as suspend POST calls, each to a fixed path. Every endpoint has
 * two overloads: a typed one sends a data object and decodes the reply into a result class, and a
 * string one parses the caller's JSON text and returns the reply untyped as Any.
 */
package com.zalmezo.paradise.request.suspend

import com.google.gson.JsonParser
import com.zalmezo.paradise.data.GetSipConfig
import com.zalmezo.paradise.data.IdResult
import com.zalmezo.paradise.data.ModifyTerminal
import com.zalmezo.paradise.data.RegisterResult
import com.zalmezo.paradise.data.TerminalInfo
import com.zalmezo.paradise.request.RequestException
import com.zalmezo.paradise.request.SuspendRequest

class SuspendTerminal : SuspendRequest() {

    @Throws(RequestException::class)
    suspend fun registerSipAccount(getSipConfig: GetSipConfig): RegisterResult {
        return post("sipRegister", getSipConfig, RegisterResult::class.java)
    }

    /**
     * Malformed JSON text makes JsonParser.parseString throw before any request is sent, so that
     * failure is a Gson parse exception rather than the declared RequestException.
     */
    @Throws(RequestException::class)
    suspend fun registerSipAccount(json: String): Any {
        return post("sipRegister", JsonParser.parseString(json), Any::class.java)
    }

    @Throws(RequestException::class)
    suspend fun uploadInfo(terminalInfo: TerminalInfo): IdResult {
        return post("terminalSysInfo", terminalInfo, IdResult::class.java)
    }

    @Throws(RequestException::class)
    suspend fun uploadInfo(json: String): Any {
        return post("terminalSysInfo", JsonParser.parseString(json), Any::class.java)
    }

    @Throws(RequestException::class)
    suspend fun modifyInfo(modifyTerminal: ModifyTerminal): IdResult {
        return post("modifyTerminalInfo", modifyTerminal, IdResult::class.java)
    }

    @Throws(RequestException::class)
    suspend fun modifyInfo(json: String): Any {
        return post("modifyTerminalInfo", JsonParser.parseString(json), Any::class.java)
    }

}
