/*
 * Declares a type with no properties, so any JSON mapped into it is dropped.
 */
package com.zalmezo.paradise.data.conference

class CascadeAttendeesMap
