/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.wallet.lcb.net.interceptor;

public class ConverterFactory {}
