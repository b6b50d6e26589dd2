/*
 * Empty subclass that adds nothing to SuspendRequest.
 */
package com.zalmezo.conf.request.base;

public class RequestGroup extends SuspendRequest {

}
