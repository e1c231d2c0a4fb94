/*
 * These are the marker header name and value that ask WFHeaderInterceptor to add x-user-state.
 */
package com.lordeLio.interceptor

const val X_USER_STATE_HEADER_REQUIRED = "x_user_state_header_required"
const val X_USER_STATE_HEADER_REQUIRED_VALUE = "true"
