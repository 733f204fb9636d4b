/*
 * Empty marker interface that declares no members.
 */
package com.ixvetor.friend.crop;

public interface CropMarker {
}
