/*
 * Holds the two contact lists of one response, enterprise contacts and group contacts.
 */
package com.zalmezo.agroa_rtm.data.addressbook;

import java.util.List;

public class AllContactDetail {
    public List<EnterpriseContact> enterpriseEnterpriseContactPersonList;
    public List<PersonContact> groupContactPersonList;
}
