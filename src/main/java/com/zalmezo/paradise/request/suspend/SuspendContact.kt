/*
 * Wraps the address-book actions as suspending calls that post a JSON payload and decode the reply
 * into Department or TerminalList, with failures arriving as RequestException.
 */
package com.zalmezo.paradise.request.suspend

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.zalmezo.paradise.data.contact.Department
import com.zalmezo.paradise.data.contact.GetTerminalList
import com.zalmezo.paradise.data.contact.TerminalList
import com.zalmezo.paradise.request.RequestException
import com.zalmezo.paradise.request.SuspendRequest

class SuspendContact : SuspendRequest() {
    @Throws(RequestException::class)
    suspend fun getRootDepartment(clientId: String) : Department {
        // The root request differs from getDepartmentList only in sending clientId and an explicit
        // JSON null deptId in place of a numeric one, and both use the addressBook action.
        val param = JsonObject().apply {
            addProperty("clientId", clientId)
            add("deptId", JsonNull.INSTANCE)
        }
        return post("addressBook", param, Department::class.java)
    }

    @Throws(RequestException::class)
    suspend fun getDepartmentList(departmentId : Int) : Department {
        val param = JsonObject().apply {
            addProperty("deptId", departmentId)
        }
        return post("addressBook", param, Department::class.java)
    }

    @Throws(RequestException::class)
    suspend fun getTerminalList(departmentId : Int, page : Int, size : Int) : TerminalList {
        // The page and size go out as given, with no shift of the page number.
        return post("deptDownTerminal", gson.toJsonTree(GetTerminalList(departmentId, page, size)), TerminalList::class.java)
    }

}
