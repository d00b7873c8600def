package troubleshoot;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorviria.R;

import app.dialogs.TroubleshooterDialog;

/**
 * One page of the troubleshooter (R.layout.troubleshoot_page): a title, a text, a progress ring
 * and up to two buttons.
 */
public abstract class TroubleshootPageFragment extends Fragment {

    protected TroubleshootListener listener;

    protected TextView titleView;
    protected TextView textView;
    protected ProgressBar progressBar;
    protected Button primaryButton;
    protected Button secondaryButton;

    protected TroubleshootPageFragment(TroubleshootListener listener) {
        this.listener = listener;
    }

    /** A page the fragment manager makes again (the screen turned) takes its dialog's listener in onAttach. */
    protected TroubleshootPageFragment() {
        this(null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null && getParentFragment() instanceof TroubleshooterDialog) {
            listener = ((TroubleshooterDialog) getParentFragment()).pageListener;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.troubleshoot_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.troubleshoot_title);
        textView = view.findViewById(R.id.troubleshoot_text);
        progressBar = view.findViewById(R.id.troubleshoot_progress);
        primaryButton = view.findViewById(R.id.troubleshoot_button_primary);
        secondaryButton = view.findViewById(R.id.troubleshoot_button_secondary);
        progressBar.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        setupPage();
    }

    /** Fills in the texts and the buttons' actions. */
    protected abstract void setupPage();

    protected void showSecondaryButton(int text, View.OnClickListener onClick) {
        secondaryButton.setText(text);
        secondaryButton.setOnClickListener(onClick);
        secondaryButton.setVisibility(View.VISIBLE);
    }
}
