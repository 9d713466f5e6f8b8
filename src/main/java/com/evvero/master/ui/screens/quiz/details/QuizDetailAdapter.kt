/*
 * Shows a quiz's details as a RecyclerView list of either numbered HTML question lines or reward
 * rows, picking one layout for the whole list from its first element. The constructor loads three
 * medal drawables once and reads a poster URL prefix from the SDK's cached system config. addItems
 * appends to the shared list and refreshes every row. setRankArrayList supplies rank strings
 * matched to rows by index. RewardsViewHolder uses them to draw medal icons or a "first to last"
 * rank range in place of the reward name.
 */
package com.evvero.master.ui.screens.quiz.details

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvero.master.R
import com.evvero.master.data.bean.AttributesCustom
import com.evvero.master.databinding.ItemPlaypointsViewBinding
import com.evvero.master.databinding.ItemRewardViewBinding
import com.evvero.master.ui.activity.base.BaseViewHolder
import com.evvero.master.utils.AppLog
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ResourceProfilesItem
import com.caldevio.sdk.model.events.AttributesItem

private const val VIEW_TYPE_PLAY = 0
private const val VIEW_TYPE_REWARDS = 1

class QuizDetailAdapter(context: Context, list: ArrayList<Any>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    var context: Context
    var list: ArrayList<Any>
    /**
     * Points to the same ArrayList object as list, so addItems also grows the list the caller
     * passed in.
     */
    var quizList: ArrayList<Any>
    /**
     * Matched to quizList by position; each entry is a comma-separated set of rank labels such as
     * "Rank 1,Rank 2". While null, reward rows get no medals and keep their reward name.
     */
    var rankList: ArrayList<String>? = null
    var resourcePrefixUrl: String = ""
    val goldPrize: Drawable?
    val silverPrize: Drawable?
    val bronzePrize: Drawable?
    init {
        this.context = context
        this.list = list
        this.quizList = list
        this.resourcePrefixUrl = ""
        // The medal drawables are loaded once here and shared by every rewards row instead of
        // being resolved on each bind.
        goldPrize =
            if (this.context != null) ContextCompat.getDrawable(this.context!!, R.drawable.ic_gold_prize) else null
        silverPrize =
            if (this.context != null) ContextCompat.getDrawable(
                this.context!!,
                R.drawable.ic_silver_price
            ) else null
        bronzePrize =
            if (this.context != null) ContextCompat.getDrawable(
                this.context!!,
                R.drawable.ic_bronze_prize
            ) else null

        val instance: CaldeVioSDK = CaldeVioSDK.getNewInstance(context)
        val commonResourceCode: ResourceProfilesItem? =
            instance.preferenceManager?.systemConfigResponse?.resourceProfiles?.find {
                it?.code.equals("poster")
            }
        // If no "poster" profile exists, calling toString on the null prefix stores the literal
        // text "null", not an empty string.
        this.resourcePrefixUrl = commonResourceCode?.urlPrefix.toString()

    }

    fun setRankArrayList(rankList: ArrayList<String>) {
        this.rankList = rankList
    }

    override fun getItemCount(): Int {
        return quizList.size
    }

    /**
     * A null list is ignored; otherwise the items are appended and the whole list is redrawn, not
     * just the new range.
     */
    fun addItems(questions: List<AttributesItem>?) {
        questions?.let {
            quizList.addAll(questions)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_PLAY -> {
                QuizItemViewHolder(
                    ItemPlaypointsViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_REWARDS -> {
                RewardsViewHolder(
                    ItemRewardViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> QuizItemViewHolder(
                ItemPlaypointsViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Only element 0 is checked, so every position gets the same type: if element 0 is an
     * AttributesCustom, all rows use RewardsViewHolder, and any row that is not one only has its
     * medal icons cleared.
     */
    override fun getItemViewType(position: Int): Int {
        return if (quizList.isNotEmpty() && quizList[0] is AttributesCustom) {
            VIEW_TYPE_REWARDS
        } else VIEW_TYPE_PLAY
    }

    inner class QuizItemViewHolder(val binding: ItemPlaypointsViewBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Rows that are not AttributesItem are left untouched.
            if (quizList[position] is AttributesItem) {
                val item = quizList[position] as AttributesItem
                // Numbering is 1-based, e.g. position 0 with value "<b>Q</b>" becomes "1.
                // <b>Q</b>", which is then parsed as HTML.
                var text = "" + (position + 1) + ". " + item.value
                Log.e("desc", "++++++=" + text)
                // Makes links inside the parsed HTML clickable.
                binding.nameTV.setMovementMethod(LinkMovementMethod.getInstance())

                binding.nameTV.setText(text.toSpanned())

            }
        }
    }



    /**
     * On API 24 and later this uses the two-argument call with legacy mode; older versions fall
     * back to the deprecated single-argument overload.
     */
    fun String.toSpanned(): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            return Html.fromHtml(this)
        }
    }

    inner class RewardsViewHolder(val binding: ItemRewardViewBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {

            // Rows are recycled, so medal icons from a previous bind must be removed or they would
            // pile up.
            binding.imagesLL.removeAllViews()

            if (quizList[position] is AttributesCustom) {
                val item = quizList[position] as AttributesCustom
                Log.e("binding $position", "+++++" + item.toString())
                binding.rewardRankTV.text = item.rewardsName
                binding.rewardValueTV.text = item.scholarship_desc
                binding.rewardCashPrizeTV.text = "" + item.rewardValue
                // An image takes precedence over the description text. With neither, the
                // description is INVISIBLE, so it still takes up its space.
                if (item.scholarship_image != null) {
                    binding.scholarshipImageView.visibility = View.VISIBLE
                    binding.rewardValueTV.visibility = View.GONE
                    Glide.with(binding.root.context).load(item.scholarship_image.toString().trim())
                        .into(binding.scholarshipImageView)

                } else if (item.scholarship_desc != null) {
                    binding.scholarshipImageView.visibility = View.GONE
                    binding.rewardValueTV.visibility = View.VISIBLE

                } else {
                    binding.scholarshipImageView.visibility = View.GONE
                    binding.rewardValueTV.visibility = View.INVISIBLE
                }
                // With neither image nor description, layout3 is hidden and the cash prize gets
                // zero width with weight 3.3, so the weight sets how much room it takes.
                if (item.scholarship_image == null && item.scholarship_desc == null) {

                    binding.layout3.visibility = View.GONE

                    val lp =
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            3.3f
                        )
                   lp.gravity= Gravity.CENTER_VERTICAL
                    binding.rewardCashPrizeTV.layoutParams = lp

                } else {
                    binding.layout3.visibility = View.VISIBLE
                }

                Log.e("rankList", "+++++++" + rankList?.get(position))
                // Any exception here is swallowed, for example an index past the end of a rankList
                // shorter than quizList. The row then keeps whatever icons were already added.
                try {
                    if (rankList != null) {
                        // Each label is trimmed before comparing, so "Rank 1, Rank 2" adds a gold
                        // and then a silver icon in that order.
                        if (rankList?.get(position)?.split(",")?.any { it.trim() == "Rank 1" }!!) {
                            val imageView = ImageView(binding.imagesLL.context)
                            imageView.setImageDrawable(goldPrize)
                            binding.imagesLL.addView(imageView)
                            binding.rewardRankTV.visibility = View.GONE
                        }
                        if (rankList?.get(position)?.split(",")?.any { it.trim() == "Rank 2" }!!) {
                            val imageView = ImageView(binding.imagesLL.context)
                            binding.imagesLL.addView(imageView)
                            imageView.setImageDrawable(silverPrize)
                            binding.rewardRankTV.visibility = View.GONE
                        }
                        if (rankList?.get(position)?.split(",")?.any { it.trim() == "Rank 3" }!!) {
                            val imageView = ImageView(binding.imagesLL.context)
                            binding.imagesLL.addView(imageView)
                            imageView.setImageDrawable(bronzePrize)
                            binding.rewardRankTV.visibility = View.GONE

                        }
                    }
                } catch (ex: Exception) {

                }
                Log.e("binding.imagesLL", "" + position + " : " + binding.imagesLL.childCount)

                Log.e("Split", "**********" + rankList?.toString())
                Log.e("Split", "**********" + rankList?.get(position)?.split(","))
                // This decides the final visibility from the icon count: the rank text shows only
                // when no medal was added.
                if (binding.imagesLL.childCount >= 1) {
                    binding.rewardRankTV.visibility = View.GONE
                } else {
                    binding.rewardRankTV.visibility = View.VISIBLE
                }
                try {
                    // A range like "Rank 4,Rank 5,Rank 6" becomes "Rank 4 to Rank 6". With a
                    // single entry, the text set from rewardsName stays.
                    val splitted = rankList?.get(position)?.split(",")
                    if (splitted != null && splitted.size > 1) {
                        AppLog.e("Split", "**********" + splitted[0] + " to " + splitted[splitted.size - 1])
                        binding.rewardRankTV.text = splitted[0] + " to " + splitted[splitted.size - 1]
                    }
                } catch (ex: Exception) {

                }


            }
        }
    }
}
