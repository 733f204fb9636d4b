/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.ixvetor.jszx.videowebview;

public interface FullscreenVideoListener {

}
