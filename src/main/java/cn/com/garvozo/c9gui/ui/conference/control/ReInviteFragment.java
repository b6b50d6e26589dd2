/*
 * Conference control sub-page bound to its re-invite layout, adding no behaviour beyond its base
 * class.
 */
package cn.com.garvozo.c9gui.ui.conference.control;

import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlReInviteBinding;

public class ReInviteFragment extends ConferenceControlSubFragment<FragmentConferenceControlReInviteBinding> {
}
