package com.zalmezo.paradise.data.conference

/**
 * The platform's uploadTerminalSnapshot push: it asks the terminal for a snapshot and carries no
 * field that the terminal reads.
 */
class RequestUploadSnapshot
