/*
 * Gives one user shape to Terminal, ContactData and Participant entries so they can share a list;
 * isParadise is true only for terminals and participants, and both selection flags start false and
 * may be changed later.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

import com.zalmezo.conf.data.ContactData
import com.zalmezo.paradise.data.conference.Participant
import com.zalmezo.paradise.data.contact.Terminal

data class GenericUserData(
    val id: String,
    val name: String,
    val number: String,
    val isParadise: Boolean = false,
    var isSelect: Boolean = false,
    var isSelectSelected: Boolean = false,
) {
    constructor(terminal: Terminal) : this(
        terminal.clientId, terminal.name, terminal.number,
        isParadise = true,
        isSelect = false,
        isSelectSelected = false
    )

    /**
     * A null id becomes an empty string, and the contact's url fills the number field.
     */
    constructor(contact: ContactData) : this(
        contact.id ?: "", contact.name, contact.url,
        isParadise = false,
        isSelect = false,
        isSelectSelected = false
    )

    constructor(participant: Participant) : this(
        participant.clientId ?: "", participant.name, participant.number,
        isParadise = true,
        isSelect = false,
        isSelectSelected = false
    )
}
