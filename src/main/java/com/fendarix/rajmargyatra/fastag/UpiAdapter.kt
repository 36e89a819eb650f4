/*
 * Binds a list of strings into UpiListBinding rows and forwards row taps, with their position and
 * text, to a UpiListItemClickListener. ListAdapter holds the submitted list and diffs updates
 * through StringDiffCallback. Each bind re-reads the isBank preference and hides rows by fixed
 * position, so which rows appear depends on the same preference the host screen used to choose the
 * list. getItemViewType returns the position, so every row has its own view type, and a recycled
 * holder is only rebound at the position it was created for.
 */
package com.fendarix.rajmargyatra.fastag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fendarix.rajmargyatra.databinding.UpiListBinding
import com.fendarix.rajmargyatra.knowYourHighway.StringDiffCallback
import com.fendarix.rajmargyatra.misc.Preferencemanager

class UpiAdapter(var upiListItemClickListener: UpiListItemClickListener,val context:Context) :
    ListAdapter<String, UpiAdapter.ViewHolder>(
        StringDiffCallback()
    ) {

    /**
     * The bind-time position is passed along so the click listener can map it back to an index in
     * the submitted array.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,position,upiListItemClickListener, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Uses the position as the id, so an item's id changes if it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    /**
     * bind only ever sets the container to GONE and never back to VISIBLE. If holders were shared
     * between positions, a hidden row's state could carry over to another row; giving each
     * position its own view type keeps holders from being reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class ViewHolder private constructor(val binding: UpiListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            name: String,position: Int,upiListItemClickListener: UpiListItemClickListener,context:Context) {
            // A new Preferencemanager is built and the preference read again on every bind.
            val preferencemanager=Preferencemanager(context)
            val isBank= preferencemanager.getIsBank()
            // null falls through to the same hidden set as false.
            if(isBank!=null){
                if(isBank){
                    // In bank mode the icon is hidden on every row, including the rows that stay
                    // visible.
                    binding.ImgIcon.visibility=View.GONE
                    // Hides every row below 20 except 0, 9, 10, 13, 14 and 18; positions 20 and
                    // above stay visible.
                    when (position) {
                        1 -> {
                            binding.container.visibility=View.GONE
                        }
                        2 -> {
                            binding.container.visibility=View.GONE
                        }
                        3 -> {
                            binding.container.visibility=View.GONE
                        }
                        4 -> {
                            binding.container.visibility=View.GONE
                        }
                        5 -> {
                            binding.container.visibility=View.GONE
                        }
                        6 -> {
                            binding.container.visibility=View.GONE
                        }
                        7 -> {
                            binding.container.visibility=View.GONE
                        }
                        8 -> {
                            binding.container.visibility=View.GONE
                        }
                        11 -> {
                            binding.container.visibility=View.GONE
                        }
                        12 -> {
                            binding.container.visibility=View.GONE
                        }

                        15 -> {
                            binding.container.visibility=View.GONE
                        }
                        16 -> {
                            binding.container.visibility=View.GONE
                        }

                        17 -> {
                            binding.container.visibility=View.GONE
                        }

                        19 -> {
                            binding.container.visibility=View.GONE
                        }
                    }
                }
                else{
                    // Hides rows 0, 2, 10, 13, 14, 17 and 18. The null branch below repeats this
                    // list, so both must be changed together.
                    when (position) {
                        0 -> {
                            binding.container.visibility=View.GONE
                        }
                        2 -> {
                            binding.container.visibility=View.GONE
                        }
                        10 -> {
                            binding.container.visibility=View.GONE
                        }
                        13 -> {
                            binding.container.visibility=View.GONE
                        }
                        14 -> {
                            binding.container.visibility=View.GONE
                        }
                        17 -> {
                            binding.container.visibility=View.GONE
                        }

                        18 -> {
                            binding.container.visibility=View.GONE
                        }
                    }
                }
            }else{
                when (position) {
                    0 -> {
                        binding.container.visibility=View.GONE
                    }
                    2 -> {
                        binding.container.visibility=View.GONE
                    }
                    10 -> {
                        binding.container.visibility=View.GONE
                    }
                    13 -> {
                        binding.container.visibility=View.GONE
                    }
                    14 -> {
                        binding.container.visibility=View.GONE
                    }
                    17 -> {
                        binding.container.visibility=View.GONE
                    }
                    18 -> {
                        binding.container.visibility=View.GONE
                    }
                }
            }

            // executePendingBindings applies the name immediately instead of on the next frame, so
            // a rebound row does not briefly show its previous text.
            binding.setName(name)
            binding.executePendingBindings()
            // The lambda captures this bind's position and name; each bind sets a new listener
            // that replaces the previous one.
            binding.container.setOnClickListener {
                upiListItemClickListener.onUpiListItemClickListener(position,name)
            }
        }

        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView adds the row view itself.
             */
            fun from(
                parent: ViewGroup
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val profileItemBinding = UpiListBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(profileItemBinding)
            }
        }
    }
}
