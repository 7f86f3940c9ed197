package com.fenvarix.bodymetrx.fragments

interface SelectHomeListener {
    fun callEvent(FragmentPosition: String)
    fun callonResume(FragmentPosition: String)
}
