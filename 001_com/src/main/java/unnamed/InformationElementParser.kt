/*
 * Extracts fields from Wi-Fi scan information elements with id 221 into a map that getName and
 * getPsn read later. parse compares the first four payload bytes, as uppercase hex, with ouiA and
 * ouiB. After an ouiA match, the rest of the payload is walked as TLV records. After an ouiB
 * match, it yields a name and a PSN as hex text. Any other id-221 payload empties the map. Entries
 * persist across parse calls until clear runs or such a mismatch occurs.
 */
package unnamed

import android.net.wifi.ScanResult
import android.os.Build


class InformationElementParser {
    private val tag = "WIifInformationElementParse"
    /**
     * This is also a possible TLV key, because parseTlv keys entries by four hex digits, so
     * getName returns either the ouiB name text or the raw value of TLV type 1021.
     */
    private val nameKey = "1021"
    private val ouiA = "0050F204"
    private val ouiB = "4CA3A700"
    private val psnKey = "PSN"
    /**
     * A scratch buffer used only by parseTlv, cleared before each field is built.
     */
    private val hexBuilder = StringBuilder()
    private val results = HashMap<String, ByteArray>()

    fun parse(info: ScanResult.InformationElement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (info.id == 221) {
                val builder = StringBuilder()
                val te = ByteArray(info.getBytes().capacity())
                info.getBytes().get(te, 0, info.getBytes().capacity())
                te.copyOfRange(0, te.size)
                    .forEach { builder.append(String.format("%02X", it)) }
                DeviceManagerDataLog.logger.d("InformationElementParse,te:${te.size},te:${builder}")
                builder.clear()

                // 拷贝0-4字节，验证是否是ouiA或ouiB固定值
                val oui = te.copyOfRange(0, minOf(4, te.size))
                // Formatting a Byte with %02X gives two unsigned hex digits, for example -1
                // becomes FF, which the OUI comparisons rely on.
                oui.forEach {
                    builder.append(String.format("%02X", it))
                }
                // A payload under four bytes gives fewer than eight hex digits, so it matches
                // neither OUI and the map is cleared.
                if (builder.toString() == ouiA) {
                    // 拷贝4以后字节，从第4字节开始解析
                    val start = 4
                    val end = te.size
                    val data = te.copyOfRange(start, end)
                    var index = 0
                    while (index < data.size) {
                        // parseTlv returns the next record start and advances at least four bytes
                        // or jumps to the end, so the loop terminates.
                        index = parseTlv(data, index)
                    }
                } else if (builder.toString() == ouiB && te.size >= 13) {
                    builder.clear()
                    builder.append("0x")
                    // Bytes 4 to 12 become "0x" plus 18 hex digits. The size check keeps this
                    // range in bounds and sends shorter ouiB payloads to the clearing branch.
                    te.copyOfRange(4, 13).forEach { builder.append(String.format("%02X", it)) }
                    results[nameKey] = builder.toString().toByteArray()
                    builder.clear()
                    // The PSN is stored as hex text, for example bytes 41 42 become "4142", which
                    // getPsn decodes back to "AB".
                    te.copyOfRange(13, te.size).forEach { builder.append(String.format("%02X", it)) }
                    results[psnKey] = builder.toString().toByteArray()
                } else {
                    // Drops every earlier entry, including TLV values from previous elements.
                    results.clear()
                }
            }
        } else {
            // Below API 30, InformationElement lacks getId and getBytes, so the id and bytes
            // fields are read by reflection; the matching logic that follows is the same.
            val idField = ScanResult.InformationElement::class.java.getDeclaredField("id")
            val id = idField.getInt(info)
            val bytesField = ScanResult.InformationElement::class.java.getDeclaredField("bytes")
            val bytes = bytesField[info] as ByteArray
            if (id == 221) {
                // 拷贝0-4字节，验证是否是ouiA或ouiB固定值
                val oui = bytes.copyOfRange(0, minOf(4, bytes.size))
                val builder = StringBuilder()
                oui.forEach {
                    builder.append(String.format("%02X", it))
                }
                if (builder.toString() == ouiA) {
                    // 拷贝4以后字节，从第4字节开始解析
                    val start = 4
                    val end = bytes.size
                    val data = bytes.copyOfRange(start, end)
                    var index = 0
                    while (index < data.size) {
                        index = parseTlv(data, index)
                    }
                } else if (builder.toString() == ouiB && bytes.size >= 13) {
                    builder.clear()
                    builder.append("0x")
                    bytes.copyOfRange(4, 13).forEach { builder.append(String.format("%02X", it)) }
                    results[nameKey] = builder.toString().toByteArray()
                    builder.clear()
                    bytes.copyOfRange(13, bytes.size).forEach { builder.append(String.format("%02X", it)) }
                    results[psnKey] = builder.toString().toByteArray()
                } else {
                    results.clear()
                }
            }
        }
    }

    fun getName(): String {
        // Decodes the stored bytes with the platform default charset.
        return results[nameKey]?.let {String(it)} ?: ""
    }

    fun getPsn(): String {
        // Only the ouiB branch writes this key, since TLV keys are four hex digits, so the value
        // is always hex text.
        return results[psnKey]?.let {hexToString(String(it))} ?: ""
    }

    fun hexToString(hex: String): String {
        val result = StringBuilder()
        // An odd trailing digit is skipped by the bound check, so "41425" decodes to "AB"; each
        // pair becomes the char with that code, from 0 to 255.
        for (i in hex.indices step 2) {
            if (i + 1 < hex.length) {
                val output = hex.substring(i, i + 2)
                val decimal = Integer.parseInt(output, 16)
                result.append(decimal.toChar())
            }
        }
        return result.toString()
    }

    /**
     * Call this between scan results so that entries from one result do not carry into the next.
     */
    fun clear() {
        hexBuilder.clear()
        results.clear()
    }

    /**
     * Reads one record at index: a two-byte type kept as four hex digits, a two-byte big-endian
     * length, then the value. It returns the index just past the value.
     */
    private fun parseTlv(data: ByteArray, index: Int): Int {
        var tlvIndex = index
        // Fewer than four remaining bytes cannot hold a header, so data.size is returned to stop
        // the caller's loop.
        if (tlvIndex + 4 > data.size) {
            DeviceManagerDataLog.logger.e("${tag},error,data:${data.size},index:${tlvIndex}")
            return data.size
        }
        // 拷贝2个字节，解析TLV数据
        hexBuilder.clear()
        val idbytes = data.copyOfRange(tlvIndex, tlvIndex + 2)
        idbytes.forEach { hexBuilder.append(String.format("%02X", it)) }
        tlvIndex += 2
        val type = hexBuilder.toString()

        // 拷贝2个字节，获取data部分长度
        hexBuilder.clear()
        val lengthBytes = data.copyOfRange(tlvIndex, tlvIndex + 2)
        lengthBytes.forEach { hexBuilder.append(String.format("%02X", it)) }
        tlvIndex += 2
        // For example, length bytes 00 0A give "000A", which is 10.
        val length = hexBuilder.toString().toInt(16)

        hexBuilder.clear()
        // A repeated type overwrites the earlier value. A value running past the end is logged and
        // not stored, and the returned index then exceeds data.size, which ends the loop.
        if (length + tlvIndex <= data.size) {
            // 拷贝length个字节，获取value部分
            results[type] = data.copyOfRange(tlvIndex, tlvIndex + length)
            DeviceManagerDataLog.logger.d("${tag},type:${type},value:${String(results[type]!!)}")
        } else {
            DeviceManagerDataLog.logger.e("${tag},error,type:${type},data:${data.size},index:${tlvIndex + length}")
        }
        tlvIndex += length
        return tlvIndex
    }
}
