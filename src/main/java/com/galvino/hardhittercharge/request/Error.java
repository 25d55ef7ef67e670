/*
 * An empty class with no fields or methods at all.
 */
package com.galvino.hardhittercharge.request;

public class Error {
}
