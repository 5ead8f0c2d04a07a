/*
 * Bundles several unrelated behaviours in one class. The integer given to the constructor picks
 * the branch that construct, toString and zza take, so each instance acts as one fixed variant.
 * construct supplies an empty collection, zza reads one typed value from one of several holders,
 * and the Logger methods print to standard output. The companion encodes OkHttp Protocol lists for
 * ALPN and needs no instance.
 */
package com.google.firebase.analytics.connector

import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzni
import com.google.android.gms.internal.measurement.zznl
import com.google.android.gms.internal.measurement.zznn
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzom
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpj
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzpw
import com.google.android.gms.measurement.internal.zzfx
import com.google.crypto.tink.shaded.protobuf.Internal.EnumLite
import com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap
import com.google.firebase.events.EventHandler
import com.google.gson.internal.ObjectConstructor
import io.reactivex.functions.Action
import java.io.PrintStream
import java.util.ArrayDeque
import java.util.logging.Level
import okhttp3.Protocol
import okio.Buffer
import org.greenrobot.eventbus.Logger

class zzb(type: Int) :
    zzfx, EnumLiteMap<EnumLite>, EventHandler<Any>, ObjectConstructor<Any>, Action,
    kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap<kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite>,
    Logger {

    /**
     * Variant selector: 16 and 18 have special cases in construct and toString, and 1 to 13 have
     * cases in zza; every other id takes the default branches.
     */
    @JvmField
    val `$r8$classId` = type

    companion object {

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP/1.0 is dropped and each remaining Protocol becomes its identifier string, so
            // [HTTP_1_0, HTTP_1_1, HTTP_2] yields ["http/1.1", "h2"].
            return protocols.filterNot { it == Protocol.HTTP_1_0 }.map { it.toString() } as ArrayList
        }

        @JvmStatic
        fun isAndroid() = "Dalvik" == System.getProperty("java.vm.name")

        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // Each name is preceded by a single length byte: "h2" encodes as 2, 'h', '2', and
                // "http/1.1" as 8 followed by its eight bytes.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Reading the full size drains the buffer into one array holding all entries back to
            // back.
            return result.readByteArray(result.size)
        }
    }

    override fun construct(): Any {
        return when (`$r8$classId`) {
            // Id 16 yields an empty ArrayDeque; any other id yields an empty insertion-ordered
            // LinkedHashMap.
            16 -> ArrayDeque<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    override fun log(level: Level?, msg: String?) {
        println("[$level] $msg")
    }

    override fun log(level: Level?, msg: String?, throwable: Throwable?) {
        val out: PrintStream = System.out
        out.println("[$level] $msg")
        // The throwable must be non-null; its stack trace follows the message on the same stream.
        throwable!!.printStackTrace(out)
    }

    override fun run() {}

    override fun toString(): String {
        return when(`$r8$classId`) {
            18 -> "EmptyAction"
            else -> super.toString()
        }
    }

    /**
     * Each numbered branch first calls get() on a holder and discards the result, then reads zza()
     * from a related field and casts it. The Long values for ids 2, 4, 5, 8 and 11 are narrowed
     * with toInt, which keeps only the low 32 bits.
     */
    override fun zza(): Any? {
        return when (`$r8$classId`) {
            1 -> {
                zzng.zza.get()
                zzni.zzbb.zza() as Long
            }
            2 -> {
                zzng.zza.get()
                (zzni.zzr.zza() as Long).toInt()
            }
            3 -> {
                zzph.zza.get()
                zzpj.zzf.zza() as String?
            }
            4 -> {
                zzng.zza.get()
                (zzni.zzq.zza() as Long).toInt()
            }
            5 -> {
                zzng.zza.get()
                (zzni.zzd.zza() as Long).toInt()
            }
            6 -> {
                zzng.zza.get()
                zzni.zzg.zza() as String?
            }
            7 -> {
                zzng.zza.get()
                zzni.zzi.zza() as Long
            }
            8 -> {
                zzng.zza.get()
                (zzni.zzu.zza() as Long).toInt()
            }
            9 -> {
                zzng.zza.get()
                zzni.zzc.zza() as Boolean
            }
            10 -> {
                zzpc.zza.get()
                zzpe.zza.zza() as Boolean
            }
            11 -> {
                zznl.zza.get()
                (zznn.zza.zza() as Long).toInt()
            }
            12 -> {
                zzpu.zza.get()
                zzpw.zzb.zza() as Boolean
            }
            13 -> {
                zzpu.zza.get()
                zzpw.zze.zza() as Boolean
            }
            else -> {
                // Any id outside 1 to 13, including 16 and 18, reads a Boolean through zzom.
                zzok.zza.get()
                zzom.zza.zza() as Boolean
            }
        }
    }
}
