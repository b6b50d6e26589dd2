/*
 * Passes SIP, Vilin and H.323 account reads and writes to one shared Account request object. Reads
 * hand the caller's callback straight to Account, so results are not cached here. Each add or edit
 * first sends a register-mode change and then the account itself, without waiting for the mode
 * result. Vilin uses "CloudVideo" as the mode and SIP and H.323 use "Manual". Mode-change failures
 * are only printed, so the caller's callback reports the account request alone.
 */
package com.zalmezo.gui.sdk.account;

import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.data.AccountData;
import com.zalmezo.conf.data.VilinAccountData;
import com.zalmezo.conf.request.Account;
import com.zalmezo.conf.request.Video;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class AccountViewModel extends ViewModel {
    protected final Logger log = Logger.get(this);
    private final Account account = new Account();

    public void getSipAccount(Request.Callback<List<AccountData>> callback) {
        account.getSip(callback);
    }

    public void getVilinAccount(Request.Callback<List<VilinAccountData>> callback) {
        account.getVilin(callback);
    }

    public void getH323Account(Request.Callback<List<AccountData>> callback) {
        account.getH323(callback);
    }

    /**
     * Fire-and-forget: success is ignored and a failure only prints a stack trace, so callers
     * never learn whether the mode changed.
     */
    protected void setSipRegisterMode(String mode) {
        log.i("setSipRegisterMode", ", mode: ", mode);
        account.setSipRegisterMode(mode,
                new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        // Do nothing.
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sets the H.323 mode through the gatekeeper setter, which takes a Video.Edit.Callback rather
     * than the CallbackNoData used on the SIP side.
     */
    protected void setH323RegisterMode(String mode) {
        account.setGkRegisterMode(mode,
                new Video.Edit.Callback() {
                    @Override
                    public void onSuccess() {
                        // Do nothing.
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    /**
     * Like the register-mode setters, the outcome is not reported back to the caller.
     */
    public void setSipEnable(boolean enable) {
        log.i("setSipEnable");
        account.setSipEnable(enable,
                new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        // Do nothing.
                    }

                    @Override
                    public void onFail(RequestException e) {
                        e.printStackTrace();
                    }
                });
    }

    public void editVilinAccount(VilinAccountData data, Request.CallbackNoData callback) {
        log.i("editVilinAccount", ", data: ", data);
        // Checked before any request, so a missing id throws IllegalArgumentException and no mode
        // change is sent either.
        if (data.id == null) {
            throw new IllegalArgumentException("Data id must not be null");
        }
        // The mode request goes out first but is not awaited, so Account decides which of the two
        // requests completes first.
        setSipRegisterMode("CloudVideo");
        account.edit(data, callback);
    }

    /**
     * Add has no id check, unlike edit.
     */
    public void addVilinAccount(VilinAccountData data, Request.CallbackNoData callback) {
        log.i("addVilinAccount", ", data: ", data);
        setSipRegisterMode("CloudVideo");
        account.add(data, callback);
    }

    public void editSipAccount(AccountData data, Request.CallbackNoData callback) {
        log.i("editSipAccount", ", data: ", data);
        if (data.id == null) {
            throw new IllegalArgumentException("Data id must not be null");
        }
        setSipRegisterMode("Manual");
        account.edit(data, callback);
    }

    public void addSipAccount(AccountData data, Request.CallbackNoData callback) {
        log.i("addSipAccount", ", data: ", data);
        setSipRegisterMode("Manual");
        account.add(data, callback);
    }

    public void editH323Account(AccountData data, Request.CallbackNoData callback) {
        log.i("editH323Account", ", data: ", data);
        if (data.id == null) {
            throw new IllegalArgumentException("Data id must not be null");
        }
        setH323RegisterMode("Manual");
        account.edit(data, callback);
    }

    public void addH323Account(AccountData data, Request.CallbackNoData callback) {
        log.i("addH323Account", ", data: ", data);
        setH323RegisterMode("Manual");
        account.add(data, callback);
    }

}
