package tech.jalnotor.hetznerkloud.model
