/*
 * Base for conference view models: subclasses share one static Conference request client, and each
 * instance gets its own logger.
 */
package cn.com.garvozo.c9gui.ui.conference.control.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zalmezo.utility.Logger;
import com.zalmezo.vilin.request.Conference;

public abstract class ConferenceViewModel extends ViewModel {
    protected static final Conference conference = new Conference();
    protected final Logger log = Logger.get(this);
}
