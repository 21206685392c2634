/*
 * Loads and deletes a profile's AI conversation data for a privacy screen, covering conversations,
 * conversation summaries, meal entries and liked or disliked summaries. Each loader turns API
 * records into OptionItem rows: title holds the record id, subtitle holds a short labelled text,
 * and kind marks the row type (2 or 3 for conversations, 4, 5 and 6 for the others). Results and
 * completion signals go to the stored callbacks through runUi. apiConv and apiAct are lateinit and
 * must be set before execute.
 */
package de.lorletec.core.jobs.privacy

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import de.lorletec.R
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ActivityApi
import de.lorletec.core.api.interfaces.ConversationApi
import de.lorletec.core.model.useractivity.UserActivity
import workout.model.FoodItem
import kotlinx.coroutines.CoroutineScope
import app.model.ObjectType
import app.profile.edit.OptionListAdapter.OptionItem
import text.LabeledText
import app.util.TimeUtils

/**
 * One instance performs one action. execute picks it from whichever callback is set, and results
 * come back only through callbacks.
 */
class AiPrivacyJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<Unit>(lifecycleOwner) {

    lateinit var apiConv: ConversationApi
    lateinit var apiAct: ActivityApi

    private var onConversations: ((List<OptionItem>?) -> Unit)? = null
    private var onSummaries: ((List<OptionItem>?) -> Unit)? = null
    private var onMeals: ((List<OptionItem>?) -> Unit)? = null
    private var onLikes: ((List<OptionItem>?) -> Unit)? = null
    private var onRemoveActivity: (() -> Unit)? = null
    private var onRemoveConversation: (() -> Unit)? = null
    private var onRemoveAll: (() -> Unit)? = null

    /**
     * removeAllByMode acts only on 1, 4, 5 and 6; any other value deletes nothing but still fires
     * onRemoveAll.
     */
    private var removeMode: Int = 0
    /**
     * Shared by both remove requests, so the later request call overwrites the id. If both are
     * requested, execute runs the activity removal with that later id.
     */
    private var targetId: String? = null

    companion object {
        private const val DEBUG = false
        private const val TAG = "DBG.AiPrivacyJob"
    }

    /**
     * Appends two label/value pairs in order, source then body; body may be null.
     */
    private fun buildActivityText(sourceLabel: String, bodyLabel: String, source: String, body: String?): String {
        val builder = StringBuilder()
        LabeledText.appendText(builder, sourceLabel, source)
        LabeledText.appendText(builder, bodyLabel, body)
        return builder.toString()
    }

    /**
     * Writes the four nutrition totals in a fixed order: calories, proteins, fats, carbohydrates.
     */
    private fun buildNutritionText(caloriesLabel: String, proteinsLabel: String, fatsLabel: String, carbsLabel: String, total: FoodItem.NutritionFacts): String {
        val builder = StringBuilder()
        LabeledText.appendNumber(builder, caloriesLabel, total.calories)
        LabeledText.appendNumber(builder, proteinsLabel, total.proteins)
        LabeledText.appendNumber(builder, fatsLabel, total.fats)
        LabeledText.appendNumber(builder, carbsLabel, total.carbohydrates)
        return builder.toString()
    }

    private fun buildMealText(nameLabel: String, categoryLabel: String, item: FoodItem): String {
        val builder = StringBuilder()
        LabeledText.appendText(builder, nameLabel, item.name)
        LabeledText.appendText(builder, categoryLabel, item.category)
        return builder.toString()
    }

    /**
     * Loads conversations with their last summary body. A null response passes null, not an empty
     * list, to onConversations.
     */
    private fun loadConversations() {
        val data = apiConv.getByPoi(
            "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423,poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423", "-\$null",
            "last_summary", true, "created,poi,last_summary.body_str",
            1, 0
        ).data

        // The label is resolved once, outside the map, and prefixed to every row's creation time.
        val pre = resolveString(R.string.Time__created) + ": "
        val mapped = data?.map {
            val item = OptionItem(pre + TimeUtils.formatDateTime(it.created))
            item.title = it._id
            item.note = it.getLastSummary()
            // Rows for this fixed poi get kind 3 and the tips subtitle; every other conversation
            // gets kind 2 and a fixed subtitle.
            if (it.getPoiId() == "poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423") {
                item.kind = 3
                item.subtitle = resolveString(R.string.AI_Tab_Privacy_Row_Tips)
            } else {
                item.kind = 2
                item.subtitle = "fn | Ailean"
            }
            item
        }
        runUi(onConversations, mapped)
    }

    /**
     * This query and loadMealPlans differ only in which of the two boolean flags is true.
     * removeAllFoodplans and removeAllMeals repeat the same split with only _id selected.
     */
    private fun loadActivitySummaries() {
        val data = apiAct.getList(
            ObjectType.CONVERSATION_SUMMARY.getName(), null, null,
            true, null, prefs.profileId, null,
            "created,settings.body", null, null, 1, 0
        ).data
        val pre = resolveString(R.string.Time__created) + ": "
        val unit = resolveString(R.string.Nutrition___kcal)
        val proteins = resolveString(R.string.Nutrition___P)
        val fat = resolveString(R.string.Nutrition___F)
        val carbs = resolveString(R.string.Nutrition___C)

        val mapped = data?.map {
            val item = OptionItem(pre + TimeUtils.formatDateTime(it.created))
            item.title = it._id
            item.kind = 4

            // If any link from settings down to the nutrition total is null, the subtitle falls
            // back to "---".
            val text = it.settings?.body?.nutrition?.total?.let { td ->
                return@let buildNutritionText(unit, proteins, fat, carbs, td)
            } ?: kotlin.run { "---" }

            item.subtitle = text
            item
        }
        runUi(onSummaries, mapped)
    }

    /**
     * Loads like and dislike activities whose target is a conversation-summary activity;
     * removeAllLikedMeals reuses this exact query.
     */
    private fun loadLikedSummaries() {
        val data = apiAct.getByTarget(
            "like,dislike", "{\"type\":\"activity\",\"activity_type\":\"conversation-summary\"}",
            prefs.profileId, null, "target",
            true, "created,body_str,activity_type,target,references.target", 1, 0
        ).data

        val pre = resolveString(R.string.Time__created) + ": "
        val source = resolveString(R.string.commons__activity_source)
        val body = resolveString(R.string.commons__body)
        val mapped = data?.map {
            val item = OptionItem(pre + TimeUtils.formatDateTime(it.created))
            item.title = it._id
            item.kind = 6

            // Source and body are shown only when the target resolved to a UserActivity; otherwise
            // the row gets a placeholder with an empty body label.
            if (it.getTarget() is UserActivity) {
                item.subtitle = buildActivityText(source, body,
                    it.getActivityType()?.name ?: "unknow", it.getBody())
            } else {
                item.subtitle = buildActivityText(source, "",
                    "unknow","" )
            }
            item
        }
        runUi(onLikes, mapped)
    }

    /**
     * Treats settings.body as a FoodItem and shows its name and category; a missing body yields
     * "---".
     */
    private fun loadMealPlans() {
        val data = apiAct.getList(
            ObjectType.CONVERSATION_SUMMARY.getName(), null, null,
            null, true, prefs.profileId, null,
            "created,settings.body", null, null, 1, 0
        ).data
        val pre = resolveString(R.string.Time__created) + ": "
        val name = resolveString(R.string.Common__name)
        val category = resolveString(R.string.Common__category)

        val mapped = data?.map {
            val item = OptionItem(pre + TimeUtils.formatDateTime(it.created))
            item.title = it._id
            item.kind = 5

            val body = it.settings?.body
            val text = body?.let { fi ->
                return@let buildMealText(name, category, fi)
            } ?: kotlin.run { "---" }

            item.subtitle = text
            item
        }
        runUi(onMeals, mapped)
    }

    private fun removeActivity() {
        if (DEBUG) Log.d(TAG, "removeActivity: $targetId")
        // The delete result is not inspected, so onRemoveActivity fires once the call returns
        // without throwing.
        apiAct.delete(targetId)
        runUi(onRemoveActivity)
    }

    private fun removeConversation() {
        if (DEBUG) Log.d(TAG, "removeConversation: $targetId")
        apiConv.delete(targetId)
        runUi(onRemoveConversation)
    }

    private fun removeAllByMode() {
        when (removeMode) {
            // Modes follow the row kinds used by the loaders: 1 for conversations, 4 for
            // summaries, 5 for meals, 6 for likes.
            1 -> removeAllConversations()
            4 -> removeAllFoodplans()
            5 -> removeAllMeals()
            6 -> removeAllLikedMeals()
        }
        runUi(onRemoveAll)
    }

    private fun removeAllConversations() {
        apiConv.getByPoi("poi::cdab2d94-8dc4-4c7e-b097-f10f12c00423", "-\$null", null, null, "_id", 1, 0).data?.forEach {
            if (DEBUG) Log.d(TAG, "removeAllConversations: ${it._id}")

            // Each conversation's messages are deleted before the conversation itself, one item at
            // a time.
            apiConv.deleteMessages(it._id)
            apiConv.delete(it._id)
        }
    }

    private fun removeAllMeals() {
        apiAct.getList(ObjectType.CONVERSATION_SUMMARY.getName(), null, null,
            null, true, prefs.profileId, null, "_id", null, null, 1, 0
        ).data?.forEach {
            if (DEBUG) Log.d(TAG, "removeAllMeals: ${it._id}")
            apiAct.delete(it._id)
        }
    }

    private fun removeAllLikedMeals() {
        apiAct.getByTarget(
            "like,dislike", "{\"type\":\"activity\",\"activity_type\":\"conversation-summary\"}",
            prefs.profileId, null, "target",
            true, "_id", 1, 0
        ).data?.forEach {
            if (DEBUG) Log.d(TAG, "removeAllMeals: ${it._id}")
            apiAct.delete(it._id)
        }
    }

    private fun removeAllFoodplans() {
        apiAct.getList(ObjectType.CONVERSATION_SUMMARY.getName(), null, null,
            true, null, prefs.profileId, null, "_id", null, null, 1, 0
        ).data?.forEach {
            if (DEBUG) Log.d(TAG, "removeAllFoodplan: ${it._id}")
            apiAct.delete(it._id)
        }
    }

    internal fun setOnConversations(onData: (List<OptionItem>?) -> Unit): AiPrivacyJob {
        this.onConversations = onData
        return this
    }

    internal fun setOnSummaries(onData: (List<OptionItem>?) -> Unit): AiPrivacyJob {
        this.onSummaries = onData
        return this
    }

    internal fun setOnMeals(onData: (List<OptionItem>?) -> Unit): AiPrivacyJob {
        this.onMeals = onData
        return this
    }

    internal fun setOnLikes(onData: (List<OptionItem>?) -> Unit): AiPrivacyJob {
        this.onLikes = onData
        return this
    }


    /**
     * The mode must be 1, 4, 5 or 6 to delete anything; see removeAllByMode.
     */
    fun requestRemoveAll(mode: Int, onDone: () -> Unit): AiPrivacyJob {
        this.removeMode = mode
        this.onRemoveAll = onDone
        return this
    }

    fun requestRemoveActivity(id: String, onDone: () -> Unit): AiPrivacyJob {
        this.targetId = id
        this.onRemoveActivity = onDone
        return this
    }

    fun requestRemoveConversation(id: String, onDone: () -> Unit): AiPrivacyJob {
        this.targetId = id
        this.onRemoveConversation = onDone
        return this
    }

    // Runs only the first action whose callback has been set.
    override suspend fun execute(coroutineScope: CoroutineScope) {
        // Each let returns Unit, which is never null, so the elvis chain stops after the first set
        // callback. Loaders come before removals, so a job carrying both a loader and a remove
        // request only loads.
        onConversations?.let {
            loadConversations()
        } ?: onSummaries?.let {
            loadActivitySummaries()
        } ?: onMeals?.let {
            loadMealPlans()
        } ?: onLikes?.let {
            loadLikedSummaries()
        } ?: onRemoveActivity?.let {
            removeActivity()
        } ?: onRemoveConversation?.let {
            removeConversation()
        } ?: onRemoveAll?.let {
            removeAllByMode()
        }
    }

}
