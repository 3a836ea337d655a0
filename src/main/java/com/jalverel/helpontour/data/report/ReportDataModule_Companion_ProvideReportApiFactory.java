/*
 * Static entry that returns the module's ReportApi, with Dagger's Preconditions throwing if the
 * provider gives null instead.
 */
package com.jalverel.helpontour.data.report;

import dagger.internal.Preconditions;

public final class ReportDataModule_Companion_ProvideReportApiFactory {
  private ReportDataModule_Companion_ProvideReportApiFactory() {
  }

  public static ReportApi provideReportApi() {
    return Preconditions.checkNotNullFromProvides(ReportDataModule.Companion.provideReportApi());
  }
}
