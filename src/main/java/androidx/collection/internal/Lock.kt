/*
 * A single object implements many unrelated library interfaces, and only zza uses the classId
 * given at construction. It rethrows DataStore corruption, summarises list preferences, builds
 * framework SQLite helpers and GlideRequests managers, and reads a classId-selected value. The
 * companion holds a nullable shared instance and a helper that launches DetailsActivity with user
 * extras.
 */
package androidx.collection.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.pool.FactoryPools
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.utils.image.glide.GlideRequests
import com.meltafen.view.activity.details.DetailsAction
import com.meltafen.view.activity.details.DetailsActivity
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzni
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zzno
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zznt
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzof
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpp
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzpv
import com.google.android.gms.measurement.internal.zzai
import com.google.android.gms.measurement.internal.zzfx
import java.io.File

open class Lock(val classId: Int) :
  HapticFeedback,
  CorruptionHandler<Any>,
  CreationExtras.Key<Any>,
  Preference.SummaryProvider<Preference>,
  SupportSQLiteOpenHelper.Factory,
  RequestManagerRetriever.RequestManagerFactory,
  DiskCache,
  FactoryPools.Resetter<Any>,
  zzai,
  zzfx<Any> {

  /**
   * Rethrows the exception, so DataStore gets no replacement data and the failing read or write
   * surfaces to its caller.
   */
  override fun handleCorruption(ex: CorruptionException): Any {
    throw ex
  }

  override fun provideSummary(preference: Preference): CharSequence? {
    // Casts unconditionally, so any preference that is not a ListPreference throws
    // ClassCastException.
    val listPreference = preference as ListPreference
    // With no selected entry the not-set summary is shown; otherwise the selected entry is.
    if (TextUtils.isEmpty(listPreference.entry)) {
      val context = listPreference.context
      return context.getString(R.string.not_set)
    }
    return listPreference.entry
  }

  /**
   * Forwards each configuration field unchanged into a FrameworkSQLiteOpenHelper; no option is
   * altered or defaulted here.
   */
  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    val context = configuration.context
    val name = configuration.name
    val callback = configuration.callback
    val useNoBackupDirectory = configuration.useNoBackupDirectory
    val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
    return FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
  }

  // Reads the measurement flag selected by classId
  override fun zza(): Any {
    // Ids 20 to 25 yield a Boolean, 26 narrows a Long to Int, and 27, 28 and any other id, such as
    // 99, yield a Long.
    when (classId) {
      20 -> {
        // Each branch calls get() on a holder and ignores its result before casting the read
        // value; a value of another type throws ClassCastException.
        zzpn.zza.get()
        return zzpp.zzd.zza() as Boolean
      }
      21 -> {
        zzpn.zza.get()
        return zzpp.zzk.zza() as Boolean
      }
      22 -> {
        zzpt.zza.get()
        return zzpv.zzb.zza() as Boolean
      }
      23 -> {
        zzod.zza.get()
        return zzof.zza.zza() as Boolean
      }
      24 -> {
        zznr.zza.get()
        return zznt.zza.zza() as Boolean
      }
      25 -> {
        zznm.zza.get()
        return zzno.zza.zza() as Boolean
      }
      26 -> {
        zzng.zza.get()
        // Only the low 32 bits of the Long are kept, so values outside Int range wrap.
        return (zzni.zzaw.zza() as Long).toInt()
      }
      27 -> {
        zzng.zza.get()
        return zzni.zzbd.zza() as Long
      }
      28 -> {
        zzng.zza.get()
        return zzni.zzap.zza() as Long
      }
    }
    zzng.zza.get()
    return zzni.zzao.zza() as Long
  }

  override fun `zza$1`(s: String?, s1: String?): String? = null

  override fun build(
    glide: Glide,
    lifecycle: Lifecycle,
    requestManagerTreeNode: RequestManagerTreeNode,
    context: Context
  ): RequestManager {
    // Returns GlideRequests, so each request manager built by this factory is that subtype.
    return GlideRequests(glide, lifecycle, requestManagerTreeNode, context)
  }

  override fun put(key: Key, writer: DiskCache.Writer) {}
  override fun get(forKey: Key): File? = null

  override fun reset(obj: Any) {}

  fun isPrecomputedText(text: CharSequence): Boolean = false


  companion object {

    /**
     * Shared nullable instance; it starts as null and nothing in this class assigns it.
     */
    @JvmField
    var sSimpleSummaryProvider: Lock? = null

    /**
     * Defaults leave the conversation id null, seen false and blocked false.
     */
    @JvmStatic
    fun startUserProfileActivity(
      activity: Activity,
      flowType: DetailsAction,
      userResponse: UserResponse,
      conId: String? = null,
      seen: Boolean? = null,
      isBlocked: Boolean = false
    ) {
      // Any exception while building the intent or starting the activity is caught and dropped,
      // giving callers no failure signal.
      runCatching {
        val intent = Intent(activity, DetailsActivity::class.java)
        intent.apply {
          putExtra("extrauser.details", userResponse)
          // The action travels as its toString text, so the receiver must read that same string
          // form.
          putExtra("ISBUTTONSHOWING",flowType.toString())
          putExtra("extrauser.conversation.id", conId)
          // A null seen is stored as false.
          putExtra("extrauser.seen", seen == true)
          putExtra("extrauser.conversation.isblocked", isBlocked)
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
      }
    }
  }
}
