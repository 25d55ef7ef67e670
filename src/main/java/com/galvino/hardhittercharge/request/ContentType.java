/*
 * Declares an empty class with no fields, methods or constants.
 */
package com.galvino.hardhittercharge.request;

public class ContentType {

}
