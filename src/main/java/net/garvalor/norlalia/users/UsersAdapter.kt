/*
 * Lists users in a RecyclerView that grows as pages are appended, and sends a tap on any row to
 * the navigator's showUser with that row's user.
 */
package net.garvalor.norlalia.users

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import net.garvalor.norlalia.domain.api.NorlaliaUser

class UsersAdapter(
        private val navigator: UsersContract.Navigator,
        private var users: List<NorlaliaUser>
) : RecyclerView.Adapter<UserViewHoloder>() {
    fun addUsers(users: List<NorlaliaUser>) {
        // users is a read-only List held in a var, so += builds a new list from the old rows plus
        // the page; the whole list is then redrawn.
        this.users += users
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHoloder {
        return UserViewHoloder.createViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHoloder, position: Int) {
        val user = users[position]
        holder.bind(user, View.OnClickListener {
            navigator.showUser(user)
        })
    }
}
