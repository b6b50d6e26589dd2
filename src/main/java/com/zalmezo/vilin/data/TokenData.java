/*
 * Holds login identity and the access and refresh tokens; with no SerializedName annotations, Gson
 * maps these fields by their Java names.
 */
package com.zalmezo.vilin.data;

public class TokenData extends Data {
    public String enterpriseId;
    public String userId;
    public String userName;
    public String accessToken;
    public String refreshToken;
}
