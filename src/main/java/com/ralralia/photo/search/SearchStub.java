/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralralia.photo.search;

public class SearchStub {
}
