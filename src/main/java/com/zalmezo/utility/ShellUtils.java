package com.zalmezo.utility;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs shell commands (as root through su when asked) and collects their exit code and output.
 */
public class ShellUtils {
    private static final Logger log = Logger.get(ShellUtils.class);

    private ShellUtils() {
    }

    public static class CommandResult {
        /** The exit code of the shell, -1 when it could not be run. */
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Runs the command in sh (su when root); with wantMsg the standard output and error are kept,
     * one line after another, without the last line break.
     */
    public static CommandResult execCommand(String command, boolean root, boolean wantMsg) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(root ? "su" : "sh");
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                os.write(command.getBytes());
                os.writeBytes("\nexit\n");
                os.flush();
            }
            final Process shell = process;
            FutureTask<String> errorTask = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() throws IOException {
                    return read(shell, true);
                }
            });
            new Thread(errorTask).start();
            String success = read(process, false);
            String error;
            try {
                error = errorTask.get();
            } catch (ExecutionException e) {
                throw new IOException(e.getCause());
            }
            int result = process.waitFor();
            return new CommandResult(result, wantMsg ? success : null, wantMsg ? error : null);
        } catch (IOException | InterruptedException e) {
            log.w("execCommand failed: ", command, ", ", e);
            return new CommandResult(-1, null, null);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /** Runs the command without root and returns its result with its output. */
    public static CommandResult execCommandWithReply(String command) {
        CommandResult result = execCommand(command, false, true);
        log.d("execCommandWithReply: ", command, ", result: ", result.result, ", ", result.successMsg, result.errorMsg);
        return result;
    }

    private static String read(Process process, boolean error) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                error ? process.getErrorStream() : process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }
}
