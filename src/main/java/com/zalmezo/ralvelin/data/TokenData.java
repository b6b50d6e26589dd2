/*
 * Holds one public token string and has only the default constructor.
 */
package com.zalmezo.ralvelin.data;

public class TokenData {
    public String token;
}
