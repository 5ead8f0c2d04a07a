/*
 * Rebuilds objects of many unrelated types from a Parcel through one Parcelable.Creator, with the
 * constructor's classId choosing which decoding branch createFromParcel runs and which element
 * type newArray allocates. Most branches read fields by position, so each must read values in the
 * same order and encoding that the matching writer used. In those branches a nullable number or
 * nested object is preceded by an int flag, where zero means null and nothing else follows.
 * Branches 0 and 28 and the fallback branch instead read the SafeParcelReader format: a header
 * that gives the object's end position, then tagged fields that may come in any order, with
 * unknown tags skipped. createFromParcel and newArray share the same classId mapping, so an
 * array's element type matches the objects that are created.
 */
package com.google.android.gms.appset

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import com.meltafen.ext.Event
import com.meltafen.ext.SerializableEvent
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.repository.notification.NotificationSnackBar
import com.meltafen.repository.remote.model.DialCode
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.repository.remote.model.ExtraData
import com.meltafen.repository.remote.model.response.Conversation
import com.meltafen.repository.remote.model.response.LegalResponse
import com.meltafen.repository.remote.model.response.likes.AllLikesResponse
import com.meltafen.repository.remote.model.response.likes.LikeResponse
import com.meltafen.repository.remote.model.response.likes.RelationResponse
import com.meltafen.repository.remote.model.response.taps.InterestTap
import com.meltafen.repository.remote.model.response.taps.Tap
import com.meltafen.repository.remote.model.response.taps.TapRequest
import com.meltafen.view.activity.contextmenu.ContextMenuMessageResult
import com.meltafen.view.activity.contextmenu.ContextMenuResult
import com.meltafen.view.activity.crop.CropResult
import com.meltafen.view.activity.messages.viewmodel.MessageUser
import com.meltafen.view.fragment.fillData.ChatOption
import com.meltafen.view.fragment.subscribtion.model.SkuDto
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

import java.io.Serializable
import java.util.ArrayList

/**
 * Parcelable creator shared by several types; [classId] selects the type that is created.
 */
class zzb(val classId: Int) : Parcelable.Creator<Any?> {
    /**
     * classId is fixed when the instance is built, so an instance always decodes the same type.
     * Any id not listed below, such as 14, 15 or 25, falls through to the else branch. Reading
     * starts at the parcel's current dataPosition and moves it forward, so later reads from the
     * same parcel continue after this object.
     */
    override fun createFromParcel(parcel: Parcel) =
        when (classId) {
            0 ->
                parcel.run {
                    // validateObjectHeader reads the object header and returns the absolute end
                    // position of this object's data, which bounds the loop below.
                    SafeParcelReader.validateObjectHeader(this).let {
                        // A field missing from the parcel keeps its default here, so a writer that
                        // omits field 2 yields a null value. A tag that appears twice overwrites
                        // the earlier value.
                        var id: String? = null
                        var value: String? = null
                        while (dataPosition() < it) {
                            // Each field starts with its own header int. The typed reader is given
                            // that header so it knows how many bytes the field takes.
                            val header = readInt()
                            // the field id is held in the low bits of the header
                            when (header.toChar()) {
                                '\u0001' -> id = SafeParcelReader.createString(this, header)

                                '\u0002' -> value = SafeParcelReader.createString(this, header)

                                else -> SafeParcelReader.skipUnknownField(this, header)
                            }
                        }
                        // ensureAtEnd checks that reading stopped exactly at the end position. A
                        // field whose size runs past the object makes it throw instead of
                        // returning a half-read object.
                        SafeParcelReader.ensureAtEnd(this, it)
                        // Built from whatever the loop collected, so either argument may be null.
                        zza(id, value)
                    }
                }

            // Layout is the result code first, then a presence flag. A zero flag means no Intent
            // follows and data stays null; otherwise the Intent is read in place with
            // Intent.CREATOR.
            1 -> {
                val source = parcel
                run {
                    val resultCode = source.readInt()
                    val data: Intent? =
                        if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source)
                    ActivityResult(
                        resultCode = resultCode,
                        data = data,
                    )
                }
            }

            2 -> {
                val source = parcel
                run {
                    // A null read here reaches the !! below and throws NullPointerException, so
                    // this branch only succeeds when an IntentSender was written.
                    val parcelable = source.readParcelable<Parcelable>(
                        IntentSender::class.java.classLoader,
                    )
                    val intentSender = parcelable!! as IntentSender
                    // fillInIntent may be null, because readParcelable returns null when a null
                    // was written.
                    val fillInIntent = source.readParcelable<Intent>(Intent::class.java.classLoader)
                    // The two flag ints come after both parcelables, the mask first and then the
                    // values.
                    val flagsMask = source.readInt()
                    val flagsValues = source.readInt()
                    IntentSenderRequest(
                        intentSender = intentSender,
                        fillInIntent = fillInIntent,
                        flagsMask = flagsMask,
                        flagsValues = flagsValues,
                    )
                }
            }

            // NavBackStackEntryState and ParcelImpl take the Parcel themselves, so the layout read
            // here is set by their own constructors.
            3 ->
                NavBackStackEntryState(parcel)

            4 ->
                ParcelImpl(parcel)

            5 ->
                parcel.run {
                    // Stored as a parcelable followed by a boolean encoded as an int. Any nonzero
                    // int reads as true, so 1 gives true and 0 gives false.
                    val fst = readParcelable<Parcelable>(Event::class.java.classLoader)
                    val sec = readInt().let { source -> source != 0 }
                    Event<Parcelable>(
                        fst = fst,
                        sec = sec,
                    )
                }

            6 ->
                parcel.run {
                    // Same shape as branch 5, but the first value is read through Java
                    // serialization instead of as a parcelable.
                    val fst = readSerializable()
                    val sec = readInt().let { source -> source != 0 }
                    SerializableEvent<Serializable>(
                        fst = fst,
                        sec = sec,
                    )
                }

            7 ->
                parcel.run {
                    // Seven strings are read in this order. The parcel carries no field names, so
                    // swapping two arguments here would silently move text into the wrong field.
                    NotificationEvent(
                        msg_uuid = readString(),
                        id = readString(),
                        uid = readString(),
                        message = readString(),
                        message_KktVal = readString(),
                        conversation = readString(),
                        NAME = readString(),
                    )
                }

            8 ->
                parcel.run {
                    // The notification is read in place with no presence flag, so it is never null
                    // here. Only user is preceded by a flag.
                    NotificationSnackBar(
                        notification =
                        NotificationEvent.CREATOR.createFromParcel(
                            this,
                        ),
                        user =
                        if (readInt() == 0) {
                            null
                        } else {
                            // The nested user is read from the same parcel, starting where the
                            // notification's data ended.
                            UserResponse.CREATOR.createFromParcel(
                                this,
                            )
                        },
                    )
                }

            9 ->
                parcel.run {
                    // Three plain strings read in the order name, dial, code.
                    DialCode(
                        name = readString(),
                        dial = readString(),
                        code = readString(),
                    )
                }

            10 ->
                parcel.run {
                    // A present nullable Int takes two ints, flag then value, and an absent one
                    // takes a single 0. For example, status 404 with a null code is read from 1,
                    // 404, 0.
                    ErrorResponse(
                        status =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        code =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        message = readString(),
                        extra =
                        if (readInt() == 0) {
                            null
                        } else {
                            // ExtraData is read in place by its own CREATOR, which moves the
                            // shared parcel position forward before type and kktVal are read.
                            ExtraData.CREATOR.createFromParcel(
                                this,
                            )
                        },
                        type = readString(),
                        kktVal = readString(),
                    )
                }

            11 ->
                parcel.run {
                    // Nullable Long and Boolean fields use the same flag-then-value scheme. A
                    // nullable Boolean costs two ints: agent false is read from 1, 0, and agent
                    // null from a single 0.
                    ExtraData(
                        amount =
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        },
                        currency = readString(),
                        is_obligatory = readString(),
                        purchase_id =
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        },
                        shop_id =
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        },
                        shop_name = readString(),
                        agent =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt() != 0
                        },
                        gender =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt() != 0
                        },
                        is_feminine =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt() != 0
                        },
                        invocation_before = readString(),
                        invocation_after = readString(),
                        invocation_threshold =
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        },
                    )
                }

            12 ->
                parcel.run {
                    // The non-null Booleans here are single ints with no flag, while unread_count
                    // is nullable and carries one. Reading one shape where the other was written
                    // shifts every later field.
                    Conversation(
                        id = readString(),
                        status = readInt() != 0,
                        is_flirters_conversation = readInt() != 0,
                        intuition = readInt() != 0,
                        is_unreaded = readInt() != 0,
                        unread_count =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        userId = readInt(),
                        user_flirter_id = readInt(),
                        is_goto_available = readInt() != 0,
                        noread_messages = readInt() != 0,
                        read_by_all = readInt() != 0,
                        remote_id = readString(),
                        interlocutor_uid = readInt(),
                        last_message_id = readString(),
                        last_message_body = readString(),
                        last_sent_date = readString(),
                        last_read_date = readString(),
                        last_write_date = readString(),
                    )
                }

            13 ->
                parcel.run {
                    // Two plain strings, privacy before terms.
                    LegalResponse(
                        privacy = readString(),
                        terms = readString(),
                    )
                }

            16 ->
                parcel.run {
                    // Its only field is a RelationResponse read in place, with no presence flag,
                    // so it is never null.
                    AllLikesResponse(
                        respond = RelationResponse.CREATOR.createFromParcel(
                            this,
                        ),
                    )
                }

            17 ->
                parcel.run {
                    // id, like, age and date are nullable and flag-prefixed. The string fields
                    // between them carry no flag, because readString returns null for a null that
                    // was written.
                    LikeResponse(
                        id =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        name = readString(),
                        created_at = readString(),
                        like = if (readInt() == 0) {
                            null
                        } else {
                            readInt() != 0
                        },
                        photo0_icon = readString(),
                        photo0_picture = readString(),
                        photo0_background = readString(),
                        age =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        short_badge_KktVal = readString(),
                        date =
                        if (readInt() == 0) {
                            null
                        } else {
                            readLong()
                        },
                    )
                }

            18 ->
                parcel.run {
                    // Each of the three lists is a count followed by that many LikeResponse
                    // records. A count of 0 gives an empty list, and a negative count makes the
                    // ArrayList constructor throw IllegalArgumentException. No flag comes before a
                    // count, so these lists are never null.
                    RelationResponse(
                        yours =
                        readInt().let { size ->
                            ArrayList<LikeResponse>(
                                size,
                            ).also { dst ->
                                repeat(size) {
                                    // Records are read one after another from the shared parcel,
                                    // so the lists must appear in the order yours, mutual,
                                    // favorite.
                                    dst += LikeResponse.CREATOR.createFromParcel(
                                        this,
                                    )
                                }
                            }
                        },
                        mutual =
                        readInt().let { size ->
                            ArrayList<LikeResponse>(
                                size,
                            ).also { dst ->
                                repeat(size) {
                                    dst += LikeResponse.CREATOR.createFromParcel(
                                        this,
                                    )
                                }
                            }
                        },
                        favorite =
                        readInt().let { size ->
                            ArrayList<LikeResponse>(
                                size,
                            ).also { dst ->
                                repeat(size) {
                                    dst += LikeResponse.CREATOR.createFromParcel(
                                        this,
                                    )
                                }
                            }
                        },
                    )
                }

            19 ->
                parcel.run {
                    // Unlike branch 18, the tap list can be null: a flag of 0 means null,
                    // otherwise a count and that many Tap records follow.
                    InterestTap(
                        group_name = readString(),
                        interest_name = readString(),
                        tap =
                        if (readInt() == 0) {
                            null
                        } else {
                            readInt().let { size ->
                                ArrayList<Tap>(
                                    size,
                                ).also { dst ->
                                    repeat(size) {
                                        dst += Tap.CREATOR.createFromParcel(
                                            this,
                                        )
                                    }
                                }
                            }
                        },
                    )
                }

            20 ->
                parcel.run {
                    // match is read as an int, with any nonzero value meaning true.
                    Tap(
                        intuition = readString(),
                        keyword = readString(),
                        description = readString(),
                        match = readInt() != 0,
                    )
                }

            21 ->
                parcel.run {
                    // createStringArrayList reads a length followed by that many strings, and
                    // returns null when the written length is -1.
                    TapRequest(
                        id = createStringArrayList(),
                    )
                }

            22 ->
                parcel.run {
                    // The option is stored by its enum constant name. enumValueOf throws
                    // IllegalArgumentException when the name matches no ChatOption constant.
                    ContextMenuMessageResult(
                        option =
                        enumValueOf<ChatOption>(
                            name = readString(),
                        ),
                        motivation = readString(),
                        reason = readString(),
                        details = readString(),
                        remote_agent_id = readString(),
                    )
                }

            23 ->
                parcel.run {
                    // Same encoding as branch 22, but without reason, and with login and OTP read
                    // between details and remote_agent_id.
                    ContextMenuResult(
                        option =
                        enumValueOf<ChatOption>(
                            name = readString(),
                        ),
                        motivation = readString(),
                        details = readString(),
                        login = readString(),
                        OTP = readString(),
                        remote_agent_id = readString(),
                    )
                }

            24 ->
                parcel.run {
                    // The four crop edges are plain ints read in the order top, left, right,
                    // bottom, so the writer must use the same order. The last value is
                    // deserialized and cast to Throwable?, which throws ClassCastException if any
                    // other serializable type was written.
                    CropResult(
                        input = readString(),
                        top = readInt(),
                        left = readInt(),
                        right = readInt(),
                        bottom = readInt(),
                        originalWidth = if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        originalHeight = if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                        output =
                        readParcelable<Uri>(
                            CropResult::class.java.classLoader,
                        ),
                        aspectRatioIndex = readInt(),
                        isSquareRatio = readInt() != 0,
                        exception = readSerializable() as Throwable?,
                    )
                }

            26 ->
                parcel.run {
                    // unreaded is the only nullable field. The five strings before it are read
                    // without flags.
                    MessageUser(
                        uid = readString(),
                        name = readString(),
                        picture_background = readString(),
                        picture_icon = readString(),
                        adapterService = readString(),
                        unreaded = if (readInt() == 0) {
                            null
                        } else {
                            readInt()
                        },
                    )
                }

            27 ->
                parcel.run {
                    // price is a Long read with readLong between two strings, so the writer must
                    // write a long in that place. An int there would misalign every later field.
                    SkuDto(
                        product = readInt(),
                        localizedPrice = readString(),
                        skuDetailsToken = readString(),
                        period = readString(),
                        price = readLong(),
                        priceCurrencyCode = readString(),
                        title = readString(),
                        type = readString(),
                    )
                }

            28 ->
                parcel.run {
                    SafeParcelReader.validateObjectHeader(this).let {
                        var id: String? = null
                        // Unlike branch 0, the second field is an int with a default of 0, so a
                        // missing field 2 reads the same as a written 0.
                        var value: Int = 0
                        while (dataPosition() < it) {
                            val header = readInt()
                            when (header.toChar()) {
                                '\u0001' -> id = SafeParcelReader.createString(this, header)

                                '\u0002' -> value = SafeParcelReader.readInt(this, header)

                                else -> SafeParcelReader.skipUnknownField(this, header)
                            }
                        }
                        // Same end-position check as branch 0; a field that overruns the object
                        // makes it throw.
                        SafeParcelReader.ensureAtEnd(this, it)
                        // Built from the collected id, which may be null, and the int value.
                        zzc(id, value)
                    }
                }

            else ->
                parcel.run {
                    // Fallback for every classId not matched above. It reads three tagged fields,
                    // two ints and a Bundle, which default to 0, 0 and null when absent.
                    SafeParcelReader.validateObjectHeader(this).let {
                        var id: Int = 0
                        var extensionVersionCode: Int = 0
                        var scopes: Bundle? = null
                        while (dataPosition() < it) {
                            val header = readInt()
                            when (header.toChar()) {
                                '\u0001' -> id = SafeParcelReader.readInt(this, header)

                                '\u0002' -> extensionVersionCode = SafeParcelReader.readInt(this, header)

                                '\u0003' -> scopes = SafeParcelReader.createBundle(this, header)

                                else -> SafeParcelReader.skipUnknownField(this, header)
                            }
                        }
                        // The same end check applies, so a malformed field size fails here and no
                        // object is returned.
                        SafeParcelReader.ensureAtEnd(this, it)
                        GoogleSignInOptionsExtensionParcelable(id, extensionVersionCode, scopes)
                    }
                }
        }

    /**
     * Returns an array of the type that createFromParcel builds for the same classId, with every
     * element null. The branch list must stay aligned with createFromParcel so that typed array
     * reads get the right element type.
     */
    override fun newArray(size: Int): Array<out Any?> = when (classId) {
        0 ->
            arrayOfNulls<zza>(
                size = size,
            )

        1 ->
            arrayOfNulls<ActivityResult>(
                size = size,
            )

        2 ->
            arrayOfNulls<IntentSenderRequest>(
                size = size,
            )

        3 ->
            arrayOfNulls<NavBackStackEntryState>(
                size = size,
            )

        4 ->
            arrayOfNulls<ParcelImpl>(
                size = size,
            )

        // Generic type arguments are erased at runtime, so the created array's runtime element
        // class is Event.
        5 ->
            arrayOfNulls<Event<Parcelable>>(
                size = size,
            )

        6 ->
            arrayOfNulls<SerializableEvent<Serializable>>(
                size = size,
            )

        7 ->
            arrayOfNulls<NotificationEvent>(
                size = size,
            )

        8 ->
            arrayOfNulls<NotificationSnackBar>(
                size = size,
            )

        9 ->
            arrayOfNulls<DialCode>(
                size = size,
            )

        10 ->
            arrayOfNulls<ErrorResponse>(
                size = size,
            )

        11 ->
            arrayOfNulls<ExtraData>(
                size = size,
            )

        12 ->
            arrayOfNulls<Conversation>(
                size = size,
            )

        13 ->
            arrayOfNulls<LegalResponse>(
                size = size,
            )

        // There are no branches for 14 and 15, the same as in createFromParcel, so those ids give
        // arrays of GoogleSignInOptionsExtensionParcelable.
        16 ->
            arrayOfNulls<AllLikesResponse>(
                size = size,
            )

        17 ->
            arrayOfNulls<LikeResponse>(
                size = size,
            )

        18 ->
            arrayOfNulls<RelationResponse>(
                size = size,
            )

        19 ->
            arrayOfNulls<InterestTap>(
                size = size,
            )

        20 ->
            arrayOfNulls<Tap>(
                size = size,
            )

        21 ->
            arrayOfNulls<TapRequest>(
                size = size,
            )

        22 ->
            arrayOfNulls<ContextMenuMessageResult>(
                size = size,
            )

        23 ->
            arrayOfNulls<ContextMenuResult>(
                size = size,
            )

        24 ->
            arrayOfNulls<CropResult>(
                size = size,
            )

        // Id 25 is likewise absent here and in createFromParcel, so it also reaches the else
        // branch.
        26 ->
            arrayOfNulls<MessageUser>(
                size = size,
            )

        27 ->
            arrayOfNulls<SkuDto>(
                size = size,
            )

        // Pairs with branch 28 of createFromParcel, which builds zzc.
        28 ->
            arrayOfNulls<zzc>(
                size = size,
            )

        else ->
            arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(
                size = size,
            )
    }
}
