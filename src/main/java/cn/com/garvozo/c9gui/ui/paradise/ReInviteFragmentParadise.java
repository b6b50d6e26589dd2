/*
 * Declares a conference-control sub-fragment bound to the re-invite layout, with no behaviour of
 * its own beyond its base class.
 */
package cn.com.garvozo.c9gui.ui.paradise;

import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlReInviteBinding;
import cn.com.garvozo.c9gui.ui.conference.control.ConferenceControlSubFragment;

public class ReInviteFragmentParadise extends ConferenceControlSubFragment<FragmentConferenceControlReInviteBinding> {
}
