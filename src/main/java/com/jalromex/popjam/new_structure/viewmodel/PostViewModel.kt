/*
 * Exposes a single JCUser as LiveData, which setUser replaces and must be called on the main
 * thread.
 */
package com.jalromex.popjam.new_structure.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.jalromex.popjam.new_structure.base.BaseViewModel
import com.jalromex.popjam.server.contact_book.JCUser

class PostViewModel : BaseViewModel() {


    fun setUser(user: JCUser) {
        this.user.value = user
    }

    val user = MutableLiveData<JCUser>()
}
