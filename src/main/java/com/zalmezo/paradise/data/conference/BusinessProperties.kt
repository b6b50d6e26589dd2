/*
 * Has no properties, so Gson keeps none of the nested object's keys.
 */
package com.zalmezo.paradise.data.conference

class BusinessProperties
