/*
 * Holds one compile-time switch, ENABLED, fixed to false.
 */
package com.ralralia.constants;

public final class Flags
{
    public static final boolean ENABLED = false;
}
