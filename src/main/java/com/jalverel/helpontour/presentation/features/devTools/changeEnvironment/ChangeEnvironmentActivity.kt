/*
 * Lists the environments from ChangeEnvironmentViewModel as radio buttons and passes the checked
 * one, with the typed URL, to choose on apply. It then reacts to the view model's state: an error
 * line for an invalid URL, or a fresh start of MainActivity on restart.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltActivity
import com.jalverel.helpontour.presentation.features.main.MainActivity
import kotlinx.coroutines.launch

class ChangeEnvironmentActivity : HiltActivity() {
    override fun inject(component: App_HiltComponents.ActivityC) = component.injectChangeEnvironmentActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_environment)
        val viewModel = ViewModelProvider(this)[ChangeEnvironmentViewModel::class.java]
        val group = findViewById<RadioGroup>(R.id.environments)
        val environments = viewModel.environments
        // Radio ids are the list index plus one, so the first environment gets id 1; the click
        // handler subtracts one to get back the index.
        environments.forEachIndexed { index, it ->
            group.addView(RadioButton(this).apply { id = index + 1; text = it.name + "\n" + it.url.orEmpty() })
        }
        findViewById<View>(R.id.apply_environment).setOnClickListener {
            // With nothing checked, RadioGroup reports -1, which gives index -2, so getOrNull
            // returns null and the click is ignored.
            val chosen = environments.getOrNull(group.checkedRadioButtonId - 1) ?: return@setOnClickListener
            viewModel.choose(chosen, findViewById<EditText>(R.id.custom_url).text.toString())
        }
        lifecycleScope.launch {
            viewModel.state.collect {
                findViewById<View>(R.id.environment_error).visibility = if (it == ChangeEnvironmentState.InvalidUrl) View.VISIBLE else View.GONE
                if (it == ChangeEnvironmentState.Restart) {
                    // NEW_TASK together with CLEAR_TASK drops the whole existing task, so the app
                    // starts over from MainActivity on the new URL.
                    startActivity(Intent(this@ChangeEnvironmentActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
            }
        }
    }
}
