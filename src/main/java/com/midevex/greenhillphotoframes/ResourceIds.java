/*
 * Declares an empty final class with no fields or methods.
 */
package com.midevex.greenhillphotoframes;

public final class ResourceIds {
}
