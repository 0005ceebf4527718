package b.b.a.o.h;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's view model; the screen reads its state from AppConfig and UserSession.
 */
public class HomeViewModel extends ViewModel {
}
