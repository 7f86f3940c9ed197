/*
 * Shows and edits the signed-in client's account profile. On view creation it posts a fetch
 * request, fills the form from the parsed SettingsVo, and seeds lgender and userDOB, which later
 * edits and the save path read. A gender toggle, a date picker and the Save button update those
 * fields, and saving posts every form value plus stored ids as form data. Both network callbacks
 * first parse the reply into a generic JsonObject as a well-formedness check, and only then map it
 * into SettingsVo; an unparseable reply shows an alert instead. Dependencies are injected in
 * onCreate, which the fetch in onCreateView relies on, and the host activity must implement
 * SelectHomeListener.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivitySettingsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.SettingsVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import javax.inject.Inject

class SettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding

    /**
     * Filled by the inject call in onCreate. Both request builders read ids from it, so it must be
     * injected before onCreateView runs.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Set in onAttach to the host activity; changeFragmentTo sends the "Home" event through it.
     */
    var selectHomeListener: SelectHomeListener? = null

    /**
     * Birthday in MM/dd/yyyy form for the save request. It stays null until the picker sets it,
     * and then saveAccount derives it from userDOB.
     */
    var selectedDate: String? = null
    /**
     * Gender sent on save: "Male" or "Female" after a tap, otherwise whatever the profile
     * returned, or empty.
     */
    var lgender: String = ""
    /**
     * Birthday in yyyy-MM-dd form, from the profile or the last pick. The picker opens on it and
     * saveAccount falls back to it.
     */
    var userDOB: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainApplication = MainApplication()
        // Injecting here makes preferenceHelper ready before onCreateView triggers getProfile.
        mainApplication.getComponent(requireActivity().applicationContext)!!.inject(this)
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back pops this fragment by its tag instead of passing the press on to the
                    // activity.
                    Globals.removeFragment(requireActivity(), "SettingsFragment")
                }
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows with the host's name, so a host lacking the interface fails at attach time
            // rather than later in changeFragmentTo.
            selectHomeListener = activity as SelectHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_settings, container, false)
        // Starts the profile fetch before the listeners are set; the fields fill in when the reply
        // arrives.
        initialization()
        // The title-bar back button behaves like the system back press.
        binding!!.layoutTitleBack.back.setOnClickListener {
             Globals.removeFragment(requireActivity(), "SettingsFragment")
        }
        // The two gender views act as a toggle: the tapped one gets the highlighted background,
        // the other gets the flat grey, and lgender follows.
        binding!!.tvMale.setOnClickListener {
            binding!!.tvMale.setBackgroundResource(R.drawable.white_cornors_new)
            binding!!.tvFemale.setBackgroundColor(resources.getColor(R.color._ECECEC))
            lgender = "Male"
        }
        binding!!.tvFemale.setOnClickListener {
            binding!!.tvFemale.setBackgroundResource(R.drawable.white_cornors_new)
            binding!!.tvMale.setBackgroundColor(resources.getColor(R.color._ECECEC))
            lgender = "Female"
        }
        binding!!.btnSave.setOnClickListener {
            // Both password fields empty means no password change, and an empty new_password is
            // sent. Equal non-empty values are sent as the new password. Any mismatch only shows a
            // toast, and nothing is posted.
            if (TextUtils.isEmpty(binding!!.etPassword.text.toString()) && TextUtils.isEmpty(binding!!.etConfirmPassword.text.toString())
            ) {
                saveAccount()
            } else if (binding!!.etPassword.text.toString() == binding!!.etConfirmPassword.text.toString()) {
                saveAccount()
            } else {
                Toast.makeText(requireContext(), "please match password with confirm password.", Toast.LENGTH_SHORT).show()
            }
        }

        binding!!.etbirthday.setOnClickListener {
            try {

                // An empty or dash-less userDOB opens the picker on today's date.
                val dobArray = if (userDOB!!.contains("-")) {
                    userDOB!!.split("-")
                } else {
                    Globals.getCurrentDate().split("-")
                }
                // Parts are year, month and day. Fewer than three parts or a non-number throws and
                // is caught below, so the picker simply does not open.
                val mYear = dobArray!![0].toInt()
                val mMonth = dobArray!![1].toInt()
                val mDate = dobArray!![2].toInt()

                if (dobArray.isNotEmpty()) {
                    Globals.showCommonDatePicker(
                        requireActivity(),
                        object : DatePickerDialog.OnDateSetListener {

                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                // The picker reports a zero-based month, so adding 1 here matches
                                // the 1 subtracted when opening it. Example: picking 4 July 1990
                                // gives month 6, so mm is "07" and dd is "04", selectedDate
                                // becomes "07/04/1990", userDOB becomes "1990-07-04", and the
                                // field shows "07-04-1990".
                                val mm =  String.format("%02d", month + 1)
                                val dd =  String.format("%02d", dayOfMonth)
                                selectedDate = mm + "/" + dd + "/" + year
                                userDOB = "$year-$mm-$dd"
                                binding!!.etbirthday.setText("$mm" + "-" + "$dd" + "-" + "$year")
                            }
                        },
                        mYear,
                        mMonth-1,
                        mDate,
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return binding!!.root
    }
    /**
     * Opens a DatePickerDialog preset to the given date; mMonth is zero-based, as DatePickerDialog
     * expects.
     */
    fun showCommonDatePicker(
        context: Context,
        onDateSetListener: DatePickerDialog.OnDateSetListener,
        mYear: Int,
        mMonth: Int,
        mDate: Int,
    ) {
        val dialog = DatePickerDialog(context, onDateSetListener, mYear, mMonth, mDate)
        dialog.show()
    }


    private  fun saveAccount() {
        // Request form fields: salon_id comes from a constant, and both stored ids come from
        // preferences.
        val stMap: HashMap<String, String?> = HashMap<String, String?>()
        stMap["salon_id"] = Globals.SALONID
        stMap["slc_id"] = preferenceHelper.getPreferences("slc_id").toString()
        stMap["client_id"] = preferenceHelper.getPreferences("client_id").toString()

        stMap["email"] = binding!!.etEmail.text.toString()
        // Without a picked date, derive MM/d/yyyy from the stored yyyy-MM-dd birthday
        if ((selectedDate == null || selectedDate!!.isEmpty()) && userDOB.contains("-")) {
            val parts = userDOB!!.split("-")
            // "1990-07-04" becomes "07/4/1990" because the day is not zero-padded.
            selectedDate = String.format("%02d", parts[1].toInt()) + "/" + parts[2].toInt() + "/" + parts[0].toInt()
        }
        // Sent as MM/dd/yyyy after a pick, as the derived form above when there was no pick, or
        // empty when there is no birthday at all.
        stMap["dob"] = selectedDate ?: ""
        stMap["firstname"] = binding!!.etFirstName.text.toString()
        stMap["lastname"] = binding!!.etLastName.text.toString()
        stMap["gender"] = lgender
        stMap["weight"] = binding!!.etWeight.text.toString()
        stMap["phone"] = binding!!.etMobileNumber.text.toString()
        // Taken from the confirm field, which the click handler has already checked equals the
        // password field, or both are empty.
        stMap["new_password"] = binding!!.etConfirmPassword.text.toString()

        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://api.example/ws_clientprofile/updateClientProfile",
            stMap,
            object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    // requireActivity throws if the fragment is no longer attached when the reply
                    // arrives.
                    val mActivity = requireActivity()
                    val response = responseString!!
                    val cbListner: CallBackListener<JsonObject?> = object : CallBackListener<JsonObject?> {



                        // Re-parses the raw reply into SettingsVo. The server's message is toasted
                        // whether or not status is "true", and the form fields are left as typed.
                        override fun onCallBack(t: JsonObject?) {

                            val settingsVo = Globals.getSpecificVoObject(response, SettingsVo::class.java)
                            if (settingsVo?.status == "true") {
                                Toast.makeText(context, "" + settingsVo?.message, Toast.LENGTH_SHORT).show()

                            } else {
                                Toast.makeText(context, "" + settingsVo?.message, Toast.LENGTH_SHORT).show()
                            }


                            Log.d("VRV", "response!!!!!!!      $t")
                        }
                    }

                        try {
                            // Parsing to JsonObject only checks that the reply is a JSON object. A
                            // null result means it was not, and an empty alert is shown instead of
                            // running the callback.
                            val jsonObject = Globals.getSpecificVoObject(
                                response,
                                JsonObject::class.java
                            )

                            if (jsonObject != null) {
                                cbListner.onCallBack(jsonObject)
                            } else {
                                try {
                                    Globals.showAlert(mActivity, "", null)
                                } catch (e: Exception) {
                                    Globals.showAlert(mActivity, "", null)
                                }
                            }
                        } catch (e: Exception) {
                            // Any parse or callback failure is printed and replaced by the generic
                            // alert. Failures while showing that alert are swallowed, so the
                            // callback never throws from here.
                            e.printStackTrace()
                            try {
                                Globals.showSomethingWentWrongAlert(mActivity)
                            } catch (exp: IllegalStateException) {
                            } catch (exp: Exception) {
                            }
                        }
                }
            },
        )
    }

    /**
     * Sets the header title, then starts the profile fetch.
     */
    private fun initialization() {
        binding!!.layoutTitleBack.tvTitle.setText(resources.getString(R.string.account))
        getProfile()
    }

    /**
     * Posts the salon and slc ids. On status "true" the callback fills every form field and seeds
     * userDOB and lgender; otherwise it only toasts the server message.
     */
    private fun getProfile() {
        try {
            val strMap: HashMap<String, String?> = HashMap<String, String?>()
            strMap["salon_id"] = Globals.SALONID
            strMap["slc_id"] = preferenceHelper.getPreferences("slc_id").toString()
            Globals.makePostFormDataServiceCall(
                requireActivity(),
                "https://api.example/ws_clientprofile/getClientProfile",
                strMap,
                object : OnServiceResponseListener {
                    override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                        val mActivity = requireActivity()
                        val response = responseString!!
                        val cbListner: CallBackListener<JsonObject?> = object : CallBackListener<JsonObject?> {
                            override fun onCallBack(obj: JsonObject?) {
                                val settingsVo = Globals.getSpecificVoObject(
                                    response,
                                    SettingsVo::class.java,
                                )
                                if (settingsVo?.status == "true") {
                                    binding!!.etFirstName.setText(settingsVo?.firstname)
                                    binding!!.etLastName.setText(settingsVo?.lastname)
                                    binding!!.etEmail.setText(settingsVo?.login_email)
                                    binding!!.etMobileNumber.setText(settingsVo?.phone)
                                    // No dob leaves userDOB empty, as when none is stored.
                                    userDOB = settingsVo?.dob ?: ""
                                    val dob = settingsVo?.dob
                                    // Shown as MM-dd-yyyy from the yyyy-MM-dd value
                                    if (!TextUtils.isEmpty(dob) && dob!!.contains("-")) {
                                        // Example: "1990-07-04" gives mm "07", dd "04" and yy
                                        // "1990", and displays "07-04-1990". userDOB keeps the raw
                                        // value for the picker and for saveAccount.
                                        val parts = dob!!.split("-")
                                        val mm= parts[1]
                                        val dd = parts[2]
                                        val yy = parts[0]
                                        binding!!.etbirthday.setText("$mm" + "-" + "$dd" + "-" + "$yy")
                                    }
                                    binding!!.etWeight.setText(settingsVo?.weight)
                                    // lgender starts as the stored gender, so saving without a tap
                                    // keeps it. Any value other than "Male" highlights Female.
                                    lgender = settingsVo?.gender ?: ""
                                    if (settingsVo?.gender == "Male") {
                                        binding!!.tvMale.setBackgroundResource(R.drawable.white_cornors_new)
                                        binding!!.tvFemale.setBackgroundColor(resources.getColor(R.color._ECECEC))
                                    } else {
                                        binding!!.tvFemale.setBackgroundResource(R.drawable.white_cornors_new)
                                        binding!!.tvMale.setBackgroundColor(resources.getColor(R.color._ECECEC))
                                    }
                                } else {
                                    Toast.makeText(context, "" + settingsVo?.message, Toast.LENGTH_SHORT).show()
                                }

                                Log.d("VRV", "response!!!!!!!      $obj")
                            }
                        }
                            try {
                                // Same JsonObject check as in saveAccount, run before mapping the
                                // reply to SettingsVo.
                                val jsonObject = Globals.getSpecificVoObject(
                                    response,
                                    JsonObject::class.java
                                )

                                if (jsonObject != null) {
                                    cbListner.onCallBack(jsonObject)
                                } else {
                                    try {
                                        Globals.showAlert(mActivity, "", null)
                                    } catch (e: Exception) {
                                        Globals.showAlert(mActivity, "", null)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                try {
                                    Globals.showSomethingWentWrongAlert(mActivity)
                                } catch (exp: IllegalStateException) {
                                } catch (exp: Exception) {
                                }
                            }

                    }
                },
            )
        } catch (e: Exception) {
            // Catches failures while building or dispatching the request, such as requireActivity
            // when the fragment is detached. Reply handling has its own handlers above.
            e.printStackTrace()
        }
    }


    /**
     * Tells the host to select "Home" first, resets the "from" int preference to 0, then swaps the
     * given fragment into fl_fragment. It needs selectHomeListener from onAttach, and
     * requireContext() must be the host AppCompatActivity.
     */
    private fun changeFragmentTo(fragment: Fragment) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(requireContext() as AppCompatActivity, R.id.fl_fragment, fragment)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
