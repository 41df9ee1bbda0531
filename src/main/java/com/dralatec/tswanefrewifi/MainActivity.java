/*
 * Declares an empty class that has no members or behaviour of its own.
 */
package com.dralatec.tswanefrewifi;

public class MainActivity {
}
