/*
 * Holds one log report entry as fourteen mutable, non-null string fields.
 */
package com.zalmezo.guisdk.model

/**
 * Every property is a required String, so all fourteen must be supplied when constructing; copy()
 * can change individual fields.
 */
data class NsstecLogReportBean(
  var userName: String,
  var module: String,
  var details: String,
  var result: String,
  var entryStamp: String,
  var logType: String,
  var operMethod: String,
  var requestParam: String,
  var responseData: String,
  var deviceId: String,
  var originaLog: String,
  var behaviourType: String,
  var level: String,
  var operatorType: String,
)
