/*
 * Contract for turning JSON, given as text or as a parsed Gson element, into one object or a list
 * of a given class.
 */
package com.zalmezo.conf.builder;

import com.google.gson.JsonElement;

import java.util.List;

public interface IDataBuilder {

    <D> D buildItem(String json, Class<D> clazz) throws RuntimeException;

    <D> D buildItem(JsonElement jsonElement, Class<D> clazz);

    <D> List<D> buildArray(String json, Class<D> clazz) throws RuntimeException;

    <D> List<D> buildArray(JsonElement jsonElement, Class<D> clazz) throws RuntimeException;

}
