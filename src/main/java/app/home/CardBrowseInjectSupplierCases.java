// Left out of the build: index 3 of CardBrowseInjectSupplier.invoke, moved here unchanged. It names
// settings.ServerSettingsRepository, a class that exists nowhere and that no Koin module defines; it
// serves only CardBrowseFragment.titleHolder, which nothing reads.
package app.home;

import settings.ServerSettingsRepository;

final class CardBrowseInjectSupplierCases {
    final Object invoke() {
        switch (this.index) {
            case 3:
                return PreferenceDecoder.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(ServerSettingsRepository.class), null, null);
        }
    }
}
