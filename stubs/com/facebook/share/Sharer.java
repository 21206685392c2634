// Stand-in for the Facebook SDK's Sharer (facebook-share; Facebook can't be reached here): the type of a share's result.
package com.facebook.share;

public interface Sharer {

    final class Result {
    }
}
