/*
 * A callback that takes a single value; locationPermissions reports its grant result through it as
 * a Boolean.
 */
package com.fenvarix.bodymetrx.constants

interface CallBackMethod<T> {
    fun onCallBack(any: T)
}
