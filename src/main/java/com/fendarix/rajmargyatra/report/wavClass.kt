/*
 * Captures microphone audio on a background thread into an in-memory buffer, then writes it to
 * path as one WAV file. startRecording opens an AudioRecord, clears pcm and starts a thread that
 * appends each read until the volatile flag drops. stopRecording clears the flag, waits for that
 * thread, releases the recorder, then writes a 44-byte header followed by the samples. Calling
 * stopRecording while not recording does nothing.
 */
package com.fendarix.rajmargyatra.report

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Records the microphone as mono 16-bit PCM at 16 kHz and writes it to [path] as a WAV file when
 * stopped.
 */
class wavClass(val path: String) {
    private val sampleRate = 16000
    private var recorder: AudioRecord? = null
    private var thread: Thread? = null
    @Volatile private var recording = false
    private val pcm = ByteArrayOutputStream()

    @SuppressLint("MissingPermission")
    fun startRecording() {
        // The buffer is at least sampleRate / 5 = 3200 bytes, which at two bytes per mono sample
        // is 1600 samples, a tenth of a second.
        val size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(sampleRate / 5)
        recorder = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, size)
        pcm.reset()
        recorder!!.startRecording()
        recording = true
        thread = Thread {
            val buffer = ByteArray(size)
            while (recording) {
                val n = recorder!!.read(buffer, 0, buffer.size)
                // Only positive counts are kept, so a zero or negative error code from read is
                // skipped and the loop reads again.
                if (n > 0) synchronized(pcm) { pcm.write(buffer, 0, n) }
            }
        }.also { it.start() }
    }

    fun stopRecording() {
        if (!recording) return
        recording = false
        // Joining first means the loop can no longer call read once the recorder is stopped and
        // released.
        thread?.join()
        recorder?.stop()
        recorder?.release()
        recorder = null
        val data = synchronized(pcm) { pcm.toByteArray() }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is 36 + data bytes, the 44-byte header minus its first 8; the byte rate is
        // 16000 × 2 = 32000, and the block align is 2 for one 16-bit channel.
        header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate)
            .putInt(sampleRate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        // setLength(0) truncates an older, longer file at path, so no stale bytes follow the new
        // data.
        RandomAccessFile(File(path), "rw").use { it.setLength(0); it.write(header.array()); it.write(data) }
    }
}
