/*
 * Holds a nullable code with a nullable map of string pairs.
 */
package cn.com.garvozo.c9gui.bean

class LanguageConfig(
    var code: Int?,
    var v: HashMap<String, String>?
)
