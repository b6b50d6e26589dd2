/*
 * Empty serializable base type that model beans such as HomeTerminalCallBean extend.
 */
package com.zalmezo.guisdk.model;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
