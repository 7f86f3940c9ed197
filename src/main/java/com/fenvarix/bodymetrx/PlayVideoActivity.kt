/*
 * Plays a training video from the URL passed in the "url" extra and closes when playback ends or
 * the back button is pressed. On creation it injects dependencies, binds the layout, points the
 * VideoView at the URL and attaches a media controller. When the video completes, onFinish sets
 * the activity result from how near the end playback stopped, and then the activity finishes.
 */
package com.fenvarix.bodymetrx

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController

import androidx.databinding.DataBindingUtil

import com.fenvarix.bodymetrx.databinding.ActivityPlayvideoBinding
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import com.fenvarix.bodymetrx.networking.RxUtils

class PlayVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityPlayvideoBinding
    lateinit var workoutData : WorkoutDataVo
    val tag = "VRV"

    companion object {
        /**
         * This path uses startActivity, so any result that onFinish sets reaches no caller started
         * this way.
         */
        fun navigate(context: Context, url: String) {
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the layout is bound, and the !! throws if getComponent returns
        // null.
        MainApplication().getComponent(this)!!.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_playvideo)

        binding.handler = this

        initialization()

        binding.layoutTitleBack.back.setOnClickListener { finish() }
    }

    private fun initialization() {
        binding.layoutTitleBack.tvTitle.text = resources.getString(R.string.workoutprogram)
        // The URL is read only from the "url" extra, which navigate supplies.
        binding.vvPlayTrainingVideo.setVideoURI(Uri.parse(intent.getStringExtra("url")))

        // VideoView defers playback until the media is prepared, so starting before the controller
        // is attached still works.
        binding.vvPlayTrainingVideo.start()
        binding.vvPlayTrainingVideo.setMediaController(MediaController(this))
        binding.vvPlayTrainingVideo.setOnCompletionListener{
            // The result is set before finish because a result set after finishing is not
            // delivered.
            onFinish()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the inherited job and subscription so their work does not outlive the activity.
        job.cancel()
        RxUtils.unsubscribe(subscription)
    }

    fun onSaveClick() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // Result is RESULT_OK (-1) only when playback stopped within 20 ms of the end
    protected fun onFinish() {
        var resultCode = 0
        // With duration 60000 and position 59990 the gap is 10, so the result is -1. With position
        // 59000 the gap is 1000, so it stays 0. The duration > 0 check skips media whose length is
        // not known.
        if (binding.vvPlayTrainingVideo.duration > 0 && binding.vvPlayTrainingVideo.duration - binding.vvPlayTrainingVideo.currentPosition < 20) {
            resultCode = -1
        }

        setResult(resultCode)
    }
}
