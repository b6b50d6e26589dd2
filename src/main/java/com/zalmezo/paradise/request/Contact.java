/*
 * Sends address book requests: department subtrees, terminals of a department page by page, and
 * terminal search. Department replies are parsed into a Department tree and terminal replies into
 * a TerminalList.
 */
package com.zalmezo.paradise.request;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zalmezo.paradise.data.contact.Department;
import com.zalmezo.paradise.data.contact.GetTerminalList;
import com.zalmezo.paradise.data.contact.TerminalList;

public class Contact extends Request {

  public static final String GET_DEPARTMENT = "addressBook";
  public static final String GET_TERMINAL = "deptDownTerminal";
  public static final String SEARCH_TERMINAL = "fuzzyQueryTerminal";


  public void getRootDepartment(final String clientId, Callback<Department> callback) {
    final JsonObject message = new JsonObject();
    message.addProperty("clientId", clientId);
    // The root is requested with deptId set to JSON null instead of an id.
    message.add("deptId", JsonNull.INSTANCE);
    post(GET_DEPARTMENT, message, Department.class, callback);
  }

  /**
   * Same action as getRootDepartment, but with a numeric deptId to fetch that department instead
   * of the root.
   */
  public void getDepartmentList(final String clientId, int departmentId, Callback<Department> callback) {

    final JsonObject message = new JsonObject();
    message.addProperty("clientId", clientId);
    message.addProperty("deptId", departmentId);
    post(GET_DEPARTMENT, message, Department.class, callback);

  }

  public void getTerminalList(int departmentId, int page, int pageSize, Callback<TerminalList> callback) {
    // page is one-based here; GetTerminalList sends page minus one, so page 1 goes out as 0.
    GetTerminalList getTerminalList = new GetTerminalList(departmentId, page, pageSize);

    post(GET_TERMINAL, gson.toJsonTree(getTerminalList), TerminalList.class, callback);

  }

  public void searchTerminal(String key, Callback<TerminalList> callback) {
    JsonObject message = new JsonObject();

    // The key goes under credential, the JSON name that Terminal reads into its number field.
    message.addProperty("credential", key);
    message.addProperty("businessFieldType", 100);

    post(SEARCH_TERMINAL, message, TerminalList.class, callback);
 }

}
