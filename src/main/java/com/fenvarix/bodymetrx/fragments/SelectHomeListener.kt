/*
 * Callbacks a host activity implements so fragments can send it position names.
 */
package com.fenvarix.bodymetrx.fragments

interface SelectHomeListener {
    fun callEvent(fragmentPosition: String)
    fun callonResume(fragmentPosition: String)
}
